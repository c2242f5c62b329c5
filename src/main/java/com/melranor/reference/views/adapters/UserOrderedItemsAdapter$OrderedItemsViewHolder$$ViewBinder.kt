/*
 * Binds five child views of an ordered-item row to fields of its view holder, and clears them
 * again.
 */
package com.melranor.reference.views.adapters

import android.view.View

import butterknife.ButterKnife

import com.melranor.reference.R

// ButterKnife finds this binder by the class name "<holder class>$$ViewBinder"
open class `UserOrderedItemsAdapter$OrderedItemsViewHolder$$ViewBinder`<T : UserOrderedItemsAdapter.OrderedItemsViewHolder> : ButterKnife.ViewBinder<T> {
  override fun bind(finder: ButterKnife.Finder, target: T, source: Any) {
    var view: View?
    view = finder.findOptionalView(source, R.id.title, null)
    target.title = finder.castView(view, R.id.title, "field 'title'")
    view = finder.findOptionalView(source, R.id.cost, null)
    target.cost = finder.castView(view, R.id.cost, "field 'cost'")
    view = finder.findOptionalView(source, R.id.orderedItemCard, null)
    target.cardView = finder.castView(view, R.id.orderedItemCard, "field 'cardView'")
    view = finder.findOptionalView(source, R.id.icon, null)
    target.icon = finder.castView(view, R.id.icon, "field 'icon'")
    view = finder.findOptionalView(source, R.id.itemsCounter, null)
    target.itemsCounter = finder.castView(view, R.id.itemsCounter, "field 'itemsCounter'")
  }

  /**
   * Nulls every field set in bind, so the holder stops referencing the row's views.
   */
  override fun unbind(target: T) {
    target.title = null
    target.cost = null
    target.cardView = null
    target.icon = null
    target.itemsCounter = null
  }
}
