/*
 * Pages through intro screens, one page per ScreenItem, each inflated from a layout and showing
 * that item's image resource. The inflated page view is also the key object returned to the pager.
 * For that reason isViewFromObject compares by identity, and destroyItem removes that same view
 * from the container.
 */
package com.pelvalix.recorder.best.appguide

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import com.pelvalix.recorder.best.R
import com.pelvalix.recorder.best.models.ScreenItem

class IntroViewPagerAdapter(var mContext: Context, var mListScreen: List<ScreenItem>) : PagerAdapter() {

    override fun getCount(): Int {
        return mListScreen.size
    }

    override fun isViewFromObject(view: View, o: Any): Boolean {
        return view === o
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // With a null parent, the root element's layout attributes from the XML are not applied;
        // the view is attached to the container manually below.
        val layoutScreen = inflater.inflate(R.layout.intro_screen_item, null)

        val imgSlide =
            layoutScreen.findViewById(R.id.intro_img) as ImageView

        imgSlide.setImageResource(mListScreen[position].screenImg)


        container.addView(layoutScreen)

        return layoutScreen
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
