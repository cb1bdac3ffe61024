package com.payu.base.models

/** The card networks a card number can belong to. */
enum class CardScheme { VISA, MAST, MAES, AMEX, DINR, JCB, RUPAY, UNKNOWN }
