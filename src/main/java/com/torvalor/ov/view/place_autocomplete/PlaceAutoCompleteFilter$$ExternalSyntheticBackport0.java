/*
 * An empty final class with no fields, methods or behavior.
 */
package com.torvalor.ov.view.place_autocomplete;

public final class PlaceAutoCompleteFilter$$ExternalSyntheticBackport0 {
}
