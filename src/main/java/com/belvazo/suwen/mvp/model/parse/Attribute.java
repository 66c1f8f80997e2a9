package com.belvazo.suwen.mvp.model.parse;

public class Attribute {
    private int id;
    private String name;

    private double value;
    private double weight;

    private String description;

    /**
     * Name-only form: value and weight stay 0.0 and description stays null.
     */
    public Attribute(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Scored form: name stays null, so getName() returns null for these.
     */
    public Attribute(int id, String description, double value, double weight) {
        this.id = id;
        this.description = description;
        this.value = value;
        this.weight = weight;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getValue() {
        return value;
    }

    public double getWeight() {
        return weight;
    }

    public String getDescription() {
        return description;
    }
}
