/*
 * Four fragments with no members, shown by the home screen's tabs.
 */
package com.tools.app.ui

import com.tools.app.base.BaseFragment

class OcrFragment : BaseFragment()

class ImageRecogFragment : BaseFragment()

class DocumentFragment : BaseFragment()

class MeFragment : BaseFragment()
