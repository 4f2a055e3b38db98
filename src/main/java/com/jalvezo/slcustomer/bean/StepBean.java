package com.jalvezo.slcustomer.bean;

/**
 * One step shown by HorizontalStepView: its name and state, 1 = done, 0 = current, -1 = not yet
 * reached.
 */
public class StepBean {
    private String name;
    private int state;

    public StepBean(String name, int state) {
        this.name = name;
        this.state = state;
    }

    public String getName() {
        return name;
    }

    public int getState() {
        return state;
    }
}
