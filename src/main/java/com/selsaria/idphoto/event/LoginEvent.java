/*
 * Empty marker event class that receivers can tell apart only by its type.
 */
package com.selsaria.idphoto.event;

public class LoginEvent {
}
