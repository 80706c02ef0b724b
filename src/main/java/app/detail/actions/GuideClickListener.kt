/*
 * Opens GuideAc on click through the hosting MainActivity; the cast fails if the fragment is not
 * attached to a MainActivity.
 */
package app.detail.actions

import android.content.Intent
import android.view.View
import com.melriza.app.nav.detail.DetailFragment
import com.melriza.app.ui.GuideAc
import com.melriza.app.ui.MainActivity

class GuideClickListener(private val fragment: DetailFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        (fragment.activity as MainActivity).startActivity(
            Intent(
                fragment.requireActivity(),
                GuideAc::class.java
            )
        )
    }
}
