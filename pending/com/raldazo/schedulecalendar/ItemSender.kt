package com.raldazo.schedulecalendar

/**
 * Binds the item list once so later calls only supply the value to send.
 */
class ItemSender(private val items: List<Any?>) : suspend (ItemValue) -> Unit {
    override suspend fun invoke(value: ItemValue) {
        SendHelper.send(items, value)
    }
}
