/*
 * Shows a swipeable pager of product cards, starting at a chosen card. getInstance packs the item
 * list and start index into the arguments bundle. onCreate unpacks them into a PagesSource.
 * onViewCreated then builds ProductPagesAdapter from that source and jumps to the start page. This
 * relies on the fragment lifecycle calling onCreate before onViewCreated.
 */
package com.melranor.reference.fragments.goods

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.view.ViewPager
import android.view.View

import com.melranor.client.models.ShopItem
import com.melranor.config.common.Config
import com.melranor.reference.R
import com.melranor.reference.fragments.InjectAbstractFragment

/**
 * Фрагмент для навигации между карточками товаров
 *
 */
class ProductsNavigationFragment : InjectAbstractFragment() {
    lateinit var viewPager: ViewPager
    /**
     * Assigned in onCreate and read in onViewCreated; reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pagesSource: PagesSource

    companion object {
        val CURRENT_PAGE_KEY = "CURRENT_PAGE_KEY"
        val ITEMS_KEY = "ITEMS_KEY"

        fun getInstance(items: List<ShopItem>, initialPage: Int): ProductsNavigationFragment {
            val fragment = ProductsNavigationFragment()
            val bundle = Bundle(2)
            // The list is copied into an ArrayList because putSerializable needs a Serializable,
            // which the List interface is not.
            bundle.putSerializable(ITEMS_KEY, ArrayList<ShopItem>(items))
            bundle.putSerializable(CURRENT_PAGE_KEY, initialPage)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutRes() = R.layout.fragment_products_navigation

    override fun getTitle(): String {
        // Uses the configured "offer_screen_title" value, falling back to the product_title string
        // resource.
        return Config.get().provider().getOptString("offer_screen_title", context, getString(R.string.product_title))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewPager = view.findViewById<View>(R.id.pager_products) as ViewPager
        viewPager.adapter = ProductPagesAdapter(childFragmentManager, pagesSource)
        // Called after the adapter is attached so the index refers to that adapter's pages.
        viewPager.setCurrentItem(pagesSource.initialPage())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        val items = arguments!!.getSerializable(ITEMS_KEY) as ArrayList<ShopItem>
        val initialPage = arguments!!.getInt(CURRENT_PAGE_KEY)

        // The closure captures the unpacked list and index, so the pager reads the same items for
        // the fragment's lifetime; itemForPage throws IndexOutOfBoundsException for a page outside
        // 0 until count.
        pagesSource = object : PagesSource {
            override fun initialPage(): Int = initialPage
            override fun count(): Int = items.size
            override fun itemForPage(page: Int): ShopItem = items[page]
        }
    }

    interface PagesSource {
        fun initialPage(): Int
        fun count(): Int
        fun itemForPage(page: Int): ShopItem
    }

    /**
     * FragmentStatePagerAdapter can destroy off-screen page fragments and keep only their saved
     * state, so each page is rebuilt from just the item id.
     */
    class ProductPagesAdapter(fm: FragmentManager, private val source: PagesSource) : FragmentStatePagerAdapter(fm) {
        override fun getCount(): Int {
            return source.count()
        }

        override fun getItem(position: Int): Fragment {
            // For example, position 2 creates a ProductFragment for the id of the third item in
            // the list.
            return ProductFragment.getInstance(source.itemForPage(position).id)
        }
    }
}
