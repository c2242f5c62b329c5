/*
 * Keeps an integer count changed by the minus and plus labels or by typing into the text field,
 * and reports each change to an optional ValueChangeListener. Every assignment to value rewrites
 * the field's text, and each input path assigns value before notifying. Each child carries this
 * Stepper under R.id.Parent.
 */
package com.melranor.reference.views

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.Bind
import butterknife.ButterKnife

import com.melranor.reference.R

import kotlin.properties.Delegates

class Stepper(context: Context, attributeSet: AttributeSet) : LinearLayout(context, attributeSet) {

    @Bind(R.id.stepper_minus)
    lateinit var minus: TextView
    @Bind(R.id.stepper_plus)
    lateinit var plus: TextView
    @Bind(R.id.stepper_counter)
    lateinit var counter: EditText

    init {
        inflate(context, R.layout.view_stepper, this)
        ButterKnife.bind(this)

        minus.setTag(R.id.Parent, this)
        plus.setTag(R.id.Parent, this)
        counter.setTag(R.id.Parent, this)

        // No bound is applied, so a minus click at 0 gives -1.
        minus.setOnClickListener {
            value -= 1
            valueListener?.onValueChange(this, value)
        }
        plus.setOnClickListener {
            value += 1
            valueListener?.onValueChange(this, value)
        }
        // Hides the keyboard, then parses the text: "12" sets value to 12 and notifies, while
        // "abc" throws and the text is reset to the current value without notifying; returning
        // true consumes the action.
        counter.setOnEditorActionListener { v, actionId, event ->
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(windowToken, 0)


            try {
                value = Integer.parseInt(v.text.toString())
                valueListener?.onValueChange(this, value)
            } catch (e: NumberFormatException){
                v.setText(value.toString())
            }
            true
        }
        counter.setOnClickListener {
            counter.selectAll()
        }
    }

    var valueListener: ValueChangeListener? = null

    var value by Delegates.observable(0){ prop, old, new ->
        counter.setText(new.toString())
    }

    interface ValueChangeListener {

        fun onValueChange(stepper: Stepper, value: Int)
    }
}
