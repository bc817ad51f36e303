/*
 * Makes each view model a coroutine scope whose SupervisorJob lets one child fail without
 * cancelling others.
 */
package app.viewmodels.base

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

abstract class BaseViewModel(dispatcher: CoroutineDispatcher) : CoroutineScope by CoroutineScope(dispatcher + SupervisorJob())
