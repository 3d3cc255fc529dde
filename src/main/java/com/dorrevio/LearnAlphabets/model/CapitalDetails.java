/*
 * Holds up to five name strings, all public. The three-argument constructor sets only
 * alphabetobjtitle, the two-argument one only alphabetsnameobj, and the one-argument one only
 * alphabetsname. Every other field stays null until a setter or direct assignment fills it.
 * alphabetsname has a getter but no setter, so it changes only through the constructor or the
 * public field.
 */
package com.dorrevio.LearnAlphabets.model;

public class CapitalDetails {


    public String alphabetsname,alphabetsnameobj,alphabetobjtitle,
            alphabetnameobj2,alphabetnameobj3;



    public CapitalDetails(String alphabetobjtitle,String alphabetsnameobj,String alphabetnameobj2){
        this.alphabetobjtitle=alphabetobjtitle;
    }
    public  CapitalDetails(String alphabetsnameobj,String alphabetnameobj2){
       this.alphabetsnameobj=alphabetsnameobj;
    }

    public CapitalDetails(String name){
        this.alphabetsname=name;
    }

    public String getAlphabetobjtitle() {
        return alphabetobjtitle;
    }

    public void setAlphabetobjtitle(String alphabetobjtitle) {
        this.alphabetobjtitle = alphabetobjtitle;
    }

    public String getAlphabetsnameobj() {
        return alphabetsnameobj;
    }

    public void setAlphabetsnameobj(String alphabetsnameobj) {
        this.alphabetsnameobj = alphabetsnameobj;
    }

    public String getAlphabetnameobj2() {
        return alphabetnameobj2;
    }

    public void setAlphabetnameobj2(String alphabetnameobj2) {
        this.alphabetnameobj2 = alphabetnameobj2;
    }

    public String getAlphabetnameobj3() {
        return alphabetnameobj3;
    }

    public void setAlphabetnameobj3(String alphabetnameobj3) {
        this.alphabetnameobj3 = alphabetnameobj3;
    }

    public String getAlphabetsname() {
        return alphabetsname;
    }
}
