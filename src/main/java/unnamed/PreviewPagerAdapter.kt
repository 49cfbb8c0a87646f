/*
 * Pages through preview images, one per string in items, each passed to PagePreviewLoader. Pages
 * are inflated on demand, added to the container and returned as their own key, so the identity
 * check in isViewFromObject matches them; destroyItem removes them again. Clicks report the page
 * position to an optional ProgressCallback.
 */
package unnamed

import android.support.v4.view.PagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torberio.eperpuswl.id.btpn.R
import com.torberio.scoop.application.AppDelegate
import com.torberio.scoop.customview.ZoomImageView

class PreviewPagerAdapter(private val items: List<String>) : PagerAdapter() {
    private var clickListener: ProgressCallback? = null

    fun setClickListener(clickListener: ProgressCallback) {
        this.clickListener = clickListener
    }

    override fun getCount(): Int = items.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Inflates with the application context from AppDelegate, not the container's context.
        val layoutInflater = LayoutInflater.from(AppDelegate.getAppContext())

        val view: ViewGroup = layoutInflater.inflate(R.layout.item_preview, container, false) as ViewGroup
        val imageView: ZoomImageView = view.findViewById(R.id.img_preview)
        PagePreviewLoader().loadImage(items[position], view)
        container.addView(view)

        // Both the page root and the image report the same position; until setClickListener is
        // called, clicks do nothing.
        view.setOnClickListener { clickListener?.onItemClicked(position) }
        imageView.setOnClickListener { clickListener?.onItemClicked(position) }

        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
