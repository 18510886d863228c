// Stand-in for the Simple Mobile Tools commons PhoneNumberConverter type; the app names it only as a type argument.
package com.simplemobiletools.commons.models.contacts;

public class PhoneNumberConverter {
}
