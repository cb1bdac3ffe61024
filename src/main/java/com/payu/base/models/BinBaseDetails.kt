package com.payu.base.models

/** What a card's first digits tell: its network, its type and the bank that issued it. */
class BinBaseDetails(
    var cardScheme: CardScheme? = null,
    var cardType: CardType? = null,
    var issuingBank: String = ""
)
