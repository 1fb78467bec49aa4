/*
 * Home screen. onCreate runs PermissionManager.reportAndInit, builds one equal-width tab per home
 * tab label with the icon at the same index, and opens tab 0. selectTab recolors the tabs and puts
 * that position's fragment into the container.
 */
package com.tools.app.ui

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.tools.app.common.PermissionManager
import com.tools.app.common.createHomeFragment
import com.tools.app.common.getHomeTabDrawableRes
import com.tools.app.common.getHomeTabTextRes
import com.tools.app.common.identityPosition
import com.xmzbq.zebra.ocr.R

class MainActivity : FragmentActivity() {
    private lateinit var tabs: List<TextView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        PermissionManager.reportAndInit()
        val tabBar = findViewById<LinearLayout>(R.id.tab_bar)
        // Icons are read by index alongside the text array, so both arrays must keep the same
        // order; a missing icon gives resource 0, which draws nothing.
        val icons = resources.obtainTypedArray(getHomeTabDrawableRes())
        tabs = resources.getStringArray(getHomeTabTextRes()).mapIndexed { i, text ->
            TextView(this).apply {
                this.text = text
                gravity = Gravity.CENTER
                setCompoundDrawablesWithIntrinsicBounds(0, icons.getResourceId(i, 0), 0, 0)
                setOnClickListener { selectTab(i) }
                tabBar.addView(this, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            }
        }
        // Recycled only after mapIndexed has built every tab, since each tab reads from it.
        icons.recycle()
        selectTab(0)
    }

    private fun selectTab(position: Int) {
        tabs.forEachIndexed { i, tab -> tab.setTextColor(if (i == position) Color.BLUE else Color.GRAY) }
        // replace removes the previous tab's fragment; commit runs asynchronously on the main
        // looper.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, createHomeFragment(identityPosition(position)))
            .commit()
    }
}
