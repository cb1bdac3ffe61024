package com.payu.base.models

import com.google.android.gms.ads.identifier.AdvertisingIdClient

/** What the ad-id service answered. */
class GoogleAdIdInfo(val info: AdvertisingIdClient.Info?)
