// Stand-in for the field-name annotation that PayRequest uses under its hidden name.
package j5

annotation class c_2(val value: String)
