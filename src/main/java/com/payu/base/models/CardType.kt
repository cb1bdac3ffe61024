package com.payu.base.models

/** Whether a card is a credit (CC) or debit (DC) card. */
enum class CardType { CC, DC }
