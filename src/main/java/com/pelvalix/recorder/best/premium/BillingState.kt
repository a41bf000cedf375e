package com.pelvalix.recorder.best.premium

/**
 * Outcome of a billing check, as reported by the purchase helpers.
 */
enum class BillingState(val message: String) {
    PURCHASED_SUCCESSFULLY("Purchased successfully"),
    CONSOLE_PRODUCTS_SUB_NOT_EXIST("Product or subscription does not exist or is not purchased")
}
