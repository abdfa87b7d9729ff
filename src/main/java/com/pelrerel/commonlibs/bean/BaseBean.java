package com.pelrerel.commonlibs.bean;

import java.io.Serializable;

/**
 * Base of the list-item beans; they travel in intents and as JSON.
 */
public class BaseBean implements Serializable {
}
