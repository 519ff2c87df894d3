package com.dalnonor.intouch.utils

import javax.inject.Inject

/**
 * The screens' transition animations; injected where screens are switched.
 */
class AnimationHelper @Inject constructor()
