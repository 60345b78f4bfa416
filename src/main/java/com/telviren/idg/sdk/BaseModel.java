package com.telviren.idg.sdk;

/**
 * Empty common supertype for models.
 */
public abstract class BaseModel {}
