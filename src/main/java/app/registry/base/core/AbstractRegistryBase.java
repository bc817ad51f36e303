package app.registry.base.core;

public abstract class AbstractRegistryBase {}
