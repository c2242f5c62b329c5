/*
 * Shows either a buy button or a Stepper in one container, picking the layout to inflate from the
 * plusButtonMode XML attribute at construction. Both children are then looked up and tagged with
 * this container under R.id.Parent, so code holding a child can reach it. Assigning
 * buttonVisibility swaps which child is shown.
 */
package com.melranor.reference.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.melranor.reference.R

import kotlin.properties.Delegates

class BuyButtonWithStepper(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet) {

    /**
     * Only an assignment runs this swap: true shows the button and hides the stepper, false does
     * the reverse.
     */
    var buttonVisibility by Delegates.observable(true) { prop, old, new ->
        if (new) {
            button.visibility = View.VISIBLE
            stepper.visibility = View.GONE
        } else {
            button.visibility = View.GONE
            stepper.visibility = View.VISIBLE
        }
    }

    lateinit var button: View
    lateinit var stepper: Stepper


    fun commonInit(context: Context, attributeSet: AttributeSet){
        val attrs = context.obtainStyledAttributes(attributeSet, R.styleable.BuyButtonWithStepper)
        // indexCount counts only attributes set in the XML, so an unset plusButtonMode is never
        // matched and the elvis below yields false.
        val sequence: Sequence<Int> = (0..attrs.indexCount-1).asSequence()
        val plusButtonMode = sequence
                .map {
                    attrs.getIndex(it)
                }
                // attribute at index 0 of R.styleable.BuyButtonWithStepper
                .firstOrNull {
                    it == R.styleable.BuyButtonWithStepper_plusButtonMode
                }
                ?.let {
                    attrs.getBoolean(it, false)
                }
        ?: false

        attrs.recycle()
        if (plusButtonMode) {
            inflate(context, R.layout.view_add_button_with_stepper, this)
        } else {
            inflate(context, R.layout.view_buy_button_with_stepper, this)
        }

        button = findViewById<View>(R.id.button_buy)!!
        stepper = findViewById<View>(R.id.stepper) as Stepper
        button.setTag(R.id.Parent, this)
        stepper.setTag(R.id.Parent, this)
    }

    init {
        commonInit(context, attributeSet)
    }


}
