package com.belronex.passengerapp.presentation.base

/** [BaseViewModelActivity] under the name the favourites screens use (they call its computeTheme). */
typealias BaseActivity<T> = BaseViewModelActivity<T>
