/*
 * Plain mutable pair of a contact's display name and phone number.
 */
package com.solmerex.contact;

public class ContactData
{
    public String Name;
    public String PhoneNumber;

    public ContactData(String name, String phone) {
        Name = name;
        PhoneNumber = phone;
    }
}
