/*
 * Data-less marker item that MileagePresenter appends after the last mileage page.
 */
package io.belvinor.android.podcast.app.mileage.model2

import io.belvinor.android.podcast.utils.view.decoration.list.model.Identifiable

class DividerItem : Identifiable
