package com.belvazo.suwen.mvp.model.parse;

public class Attribute {
    private int id;
    private String name;

    private double x;
    private double y;

    private String description;

    /**
     * Name-only form: x and y stay 0.0 and description stays null.
     */
    public Attribute(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Positioned form (a point at x, y): name stays null, so getName() returns null for these.
     */
    public Attribute(int id, String description, double x, double y) {
        this.id = id;
        this.description = description;
        this.x = x;
        this.y = y;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public String getDescription() {
        return description;
    }
}
