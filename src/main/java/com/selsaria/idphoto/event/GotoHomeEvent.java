/*
 * Empty marker event with no fields, so its type alone is the message.
 */
package com.selsaria.idphoto.event;

public class GotoHomeEvent {
}
