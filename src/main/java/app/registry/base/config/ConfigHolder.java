package app.registry.base.config;

public class ConfigHolder {
    public static class Setting {}
}
