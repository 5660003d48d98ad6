/*
 * Hosts the statement screen by placing a StatementFragment into the layout's container.
 */
package com.gallatia.mobile.ui.statement

import android.os.Bundle
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.ui.base.BaseActivity

class StatementActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_statement)
        // Only on first creation; on recreation the fragment manager restores the existing
        // fragment.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(
                    R.id.container, StatementFragment(), null
            ).commit()
        }
    }
}
