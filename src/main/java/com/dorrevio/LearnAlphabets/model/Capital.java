/*
 * Wraps one mutable letter-name string, set in the constructor and changed through the setter.
 */
package com.dorrevio.LearnAlphabets.model;

public class Capital {
    public String alphabetsname;

    public  Capital(String name){
        this.alphabetsname=name;
    }

    public String getAlphabetsname() {
        return alphabetsname;
    }

    public void setAlphabetsname(String alphabetsname) {
        this.alphabetsname = alphabetsname;
    }
}
