package com.payu.checkoutpro.handlers

import com.payu.base.models.PaymentState
import com.payu.india.Model.PaymentProductDetails
import com.payu.india.Model.Upi

import java.util.ArrayList

/**
 * Category checks for payment options.
 */
object PaymentCategoryUtils {

    /**
     * Check if the UPI category is one of Default, INTENT or VPAEligibility.
     */
    fun isSupportedUpiCategory(upi: Upi): Boolean =
        arrayOf(
            PaymentState.Default.name,
            PaymentState.INTENT.name,
            PaymentState.VPAEligibility.name
        ).contains(upi.category)

    /**
     * Retain only payment details whose category matches the given list (ignoring case).
     */
    fun retainMatchingCategories(
        list: ArrayList<PaymentProductDetails>,
        categories: Array<String>
    ) {
        // With an empty list there is nothing to filter; an empty categories array removes every entry.
        if (list.size > 0) {
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                val productDetail = iterator.next()
                // Keep if category equals (ignore case) ANY element in categories. A null category
                // never matches, so such entries are removed.
                if (!categories.any { it.equals(productDetail.category, ignoreCase = true) }) {
                    // Removing through the iterator avoids ConcurrentModificationException while
                    // traversing the list.
                    iterator.remove()
                }
            }
        }
    }
}
