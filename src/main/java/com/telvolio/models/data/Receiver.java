package com.telvolio.models.data;

import java.io.Serializable;

/**
 * Serializable, as it travels inside a ChatMessage.
 */
public class Receiver implements Serializable {
}
