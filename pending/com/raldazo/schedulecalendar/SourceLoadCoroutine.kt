package com.raldazo.schedulecalendar

/**
 * Suspends for as long as `load()` does and returns its result; it must be called from a
 * coroutine.
 */
suspend fun loadSource(aRepository: AppRepository) = aRepository.calendarDataSource.load()
