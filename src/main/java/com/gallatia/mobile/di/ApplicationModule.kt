/*
 * Declares an empty Hilt module in the singleton component that provides no bindings.
 */
package com.gallatia.mobile.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class ApplicationModule
