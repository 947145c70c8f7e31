package com.dravanix.android;

//The MarkerOptions class is used to specify options for a custom marker, for example, the position and its title, and an icon to use.
//
//This class is modeled after the builder pattern; an instance of this class contains a number of methods for configuring the marker's options.
//A common pattern is to create a MarkerOptions instance, passing it to GoogleMap.addMarker(markerOptions), which adds it to the map and returns a Marker instance.
//
//If unspecified, defaults are assumed (as specified for each individual method).


public class Notes {
}
