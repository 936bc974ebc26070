package cn.mellazo.framework.model;

import java.io.Serializable;

/**
 * Base of the model classes; it has no bound properties of its own.
 */
public class BaseModel implements Serializable {

    private static final long serialVersionUID = 1L;
}
