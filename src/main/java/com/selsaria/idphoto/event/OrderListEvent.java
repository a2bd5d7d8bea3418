/*
 * Empty event class with no fields, so only its type carries meaning.
 */
package com.selsaria.idphoto.event;

public class OrderListEvent {
}
