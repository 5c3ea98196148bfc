// Stand-in for Google Play Games' Invitation: an invitation to a match (the stand-in never receives one).
package com.google.android.gms.games.multiplayer;

public interface Invitation {
}
