package auth

import app.ads.AdLoadState

/**
 * The lock screen's banner state under the name LockStateCallback uses: its mode 0 is the banner
 * load's failure callback, so the state it sets is the banner's (LockActivity.attemptState is
 * LockActivity.bannerState).
 */
typealias AttemptState = AdLoadState
