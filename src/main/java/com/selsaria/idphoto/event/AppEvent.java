/*
 * Empty marker event class that carries no data.
 */
package com.selsaria.idphoto.event;

public class AppEvent {
}
