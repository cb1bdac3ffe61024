package com.payu.ui.model.models

/** The title and text an info control shows. */
class ToolTipModel(val title: String, val description: String)
