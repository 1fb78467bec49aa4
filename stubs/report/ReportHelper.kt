// Stand-in for the report SDK's helper, not rebuilt here: it records its call beside FunReportSdk's.
package report

import com.`fun`.report.sdk.FunReportSdk

object ReportHelper {
    fun init() {
        FunReportSdk.b().calls += "init"
    }
}
