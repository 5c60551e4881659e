/*
 * Thin static wrappers, each making one direct call into an Android platform or Material
 * Components API, so Java callers can reach these APIs through plain static methods. The object
 * holds no state and the methods do no version checks, so a caller must only invoke each one on a
 * device whose Android version provides the API it calls.
 */
package com.google.firebase

import android.content.res.loader.ResourcesLoader
import android.media.MediaCodecInfo
import android.view.ViewStructure
import android.view.autofill.AutofillId
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.navigation.NavigationBarItemView
import com.google.android.material.search.SearchBar
import com.google.android.material.textfield.TextInputLayout
import java.util.PriorityQueue

object TimestampExternalSyntheticApiModelOutline0 {
    @JvmStatic
    fun createResourcesLoader(): ResourcesLoader {
        return ResourcesLoader()
    }

    @JvmStatic
    fun createPerformancePoint(width: Int, height: Int, frameRate: Int): MediaCodecInfo.VideoCapabilities.PerformancePoint {
        // The frame rate is in frames per second, so (1920, 1080, 30) describes 1080p video at 30
        // fps.
        return MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, frameRate)
    }

    @JvmStatic
    fun getAutofillId(textInputLayout: TextInputLayout): AutofillId? {
        return textInputLayout.autofillId
    }

    @JvmStatic
    fun <T> createPriorityQueue(comparator: Comparator<in T>?): PriorityQueue<T> {
        // A null comparator makes the queue use the elements' natural ordering, so the elements
        // must then be Comparable or insertion throws ClassCastException.
        return PriorityQueue(comparator)
    }

    // Empty outlined API stub.
    @JvmStatic
    fun noOp() {
    }

    @JvmStatic
    fun setKeyboardNavigationCluster(appBarLayout: AppBarLayout, isCluster: Boolean) {
        appBarLayout.setKeyboardNavigationCluster(isCluster)
    }

    @JvmStatic
    fun setOutlineAmbientShadowColor(bottomAppBar: BottomAppBar, color: Int) {
        // The color is a packed ARGB int, so 0xFF000000.toInt() gives an opaque black ambient
        // shadow.
        bottomAppBar.outlineAmbientShadowColor = color
    }

    @JvmStatic
    fun setDefaultFocusHighlightEnabled(navigationBarItemView: NavigationBarItemView, enabled: Boolean) {
        navigationBarItemView.defaultFocusHighlightEnabled = enabled
    }

    @JvmStatic
    fun setHandwritingBoundsOffsets(searchBar: SearchBar, left: Float, top: Float, right: Float, bottom: Float) {
        // The offsets are in pixels and extend the area where stylus handwriting can start beyond
        // each of the view's four edges.
        searchBar.setHandwritingBoundsOffsets(left, top, right, bottom)
    }

    @JvmStatic
    fun setHandwritingDelegatorCallback(searchBar: SearchBar, runnable: Runnable?) {
        // Passing null clears any callback set before.
        searchBar.handwritingDelegatorCallback = runnable
    }

    @JvmStatic
    fun onProvideAutofillStructure(textInputLayout: TextInputLayout, viewStructure: ViewStructure?, flags: Int) {
        // The flags are passed to the view unchanged.
        textInputLayout.onProvideAutofillStructure(viewStructure, flags)
    }

    // Empty outlined API stub.
    @JvmStatic
    fun noOpAlt() {
    }

    @JvmStatic
    fun setOutlineSpotShadowColor(bottomAppBar: BottomAppBar, color: Int) {
        bottomAppBar.outlineSpotShadowColor = color
    }

    @JvmStatic
    fun onProvideAutofillVirtualStructure(textInputLayout: TextInputLayout, viewStructure: ViewStructure?, flags: Int) {
        textInputLayout.onProvideAutofillVirtualStructure(viewStructure, flags)
    }

    // Empty outlined API stub.
    @JvmStatic
    fun noOpExtra() {
    }

    // Empty outlined API stub.
    @JvmStatic
    fun noOpLast() {
    }
}
