/*
 * Supplies DetailViewModel instances to ViewModelProviders. When the requested class equals the
 * class given at construction, it returns ViewModelComponentImpl's detail view model; otherwise it
 * throws IllegalArgumentException.
 */
package com.torberio.scoop.activity

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import android.support.v4.app.FragmentActivity
import unnamed.ViewModelComponentImpl

class DetailViewModelFactory(private val clazz: Class<*>, private val activity: FragmentActivity) :
        ViewModelProvider.Factory
{
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
            if (modelClass == clazz) ViewModelComponentImpl.create()
                    .getDetailViewModel() as T
            else throw IllegalArgumentException("Unexpected argument: $modelClass")
}
