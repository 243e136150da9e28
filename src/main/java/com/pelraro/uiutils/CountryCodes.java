/*
 * Builds a list of dial codes and names as CountryInfo objects, creating a new ArrayList on every
 * call, so each caller gets its own list. Mexico comes first and is built with an extra leading
 * argument. The United States follows, and the rest run in mostly alphabetical order by name.
 * Codes are display strings with a leading plus, and some have a space-separated second part. One
 * code can belong to several names, so neither the code nor the name by itself should be treated
 * as a unique key without checking the entries below.
 */
package com.pelraro.uiutils;

import com.app.farmaciasdelahorro.model.CountryInfo;

import java.util.ArrayList;
import java.util.List;

public class CountryCodes {

    /**
     * Static and keeps no state: each call builds all 266 entries again, so a caller that reads
     * the list often can hold on to one result rather than calling this repeatedly.
     */
    public static List<CountryInfo> getCountryCodes() {
        // The list is never sorted after it is filled, so insertion order below is the order any
        // caller iterating it will see.
        final List<CountryInfo> countries =
                new ArrayList<>();
        // Mexico is the only entry built with the three-argument constructor, and the true flag
        // appears nowhere else. That makes index 0 the single entry with that flag set, and moving
        // it changes which entry comes first.
        countries.add(new CountryInfo(
                true,
                "+52",
                "Mexico"
        ));
        // "+1" appears again for Canada. A lookup by this exact code therefore matches two
        // entries, and the United States is the one found first when iterating in list order.
        countries.add(new CountryInfo(
                "+1",
                "United States"
        ));
        countries.add(new CountryInfo(
                "+93",
                "Afghanistan"
        ));
        // A code can carry a space-separated part after the country code. "+358 18" starts with
        // Finland's "+358", so a prefix match on "+358" finds both this entry and Finland. The
        // space also means the string cannot be parsed as a single integer as it stands.
        countries.add(new CountryInfo(
                "+358 18",
                "Åland Islands"
        ));
        countries.add(new CountryInfo(
                "+355",
                "Albania"
        ));
        countries.add(new CountryInfo(
                "+213",
                "Algeria"
        ));
        // One of many "+1 nnn" codes. Each of them starts with the same "+1" used exactly by the
        // United States and Canada, so prefix matching on "+1" returns all of them together.
        countries.add(new CountryInfo(
                "+1 684",
                "American Samoa"
        ));
        countries.add(new CountryInfo(
                "+376",
                "Andorra"
        ));
        countries.add(new CountryInfo(
                "+244",
                "Angola"
        ));
        countries.add(new CountryInfo(
                "+1 264",
                "Anguilla"
        ));
        // The same "+1 268" is given to Barbuda further down, so two names share this exact code.
        countries.add(new CountryInfo(
                "+1 268",
                "Antigua and Barbuda"
        ));
        countries.add(new CountryInfo(
                "+54",
                "Argentina"
        ));
        // Nagorno-Karabakh later in the list uses this same "+374".
        countries.add(new CountryInfo(
                "+374",
                "Armenia"
        ));
        countries.add(new CountryInfo(
                "+297",
                "Aruba"
        ));
        countries.add(new CountryInfo(
                "+247",
                "Ascension"
        ));
        // "+61" is exact here, and it is also the first part of the longer Christmas Island and
        // Cocos (Keeling) Islands codes. A prefix search on "+61" returns all three.
        countries.add(new CountryInfo(
                "+61",
                "Australia"
        ));
        // "+672 1" begins with "+672", which is the exact code of both the next entry and Norfolk
        // Island.
        countries.add(new CountryInfo(
                "+672 1",
                "Australian Antarctic Territory"
        ));
        countries.add(new CountryInfo(
                "+672",
                "Australian External Territories"
        ));
        countries.add(new CountryInfo(
                "+43",
                "Austria"
        ));
        countries.add(new CountryInfo(
                "+994",
                "Azerbaijan"
        ));
        countries.add(new CountryInfo(
                "+1 242",
                "Bahamas"
        ));
        countries.add(new CountryInfo(
                "+973",
                "Bahrain"
        ));
        countries.add(new CountryInfo(
                "+880",
                "Bangladesh"
        ));
        countries.add(new CountryInfo(
                "+1 246",
                "Barbados"
        ));
        countries.add(new CountryInfo(
                "+1 268",
                "Barbuda"
        ));
        countries.add(new CountryInfo(
                "+375",
                "Belarus"
        ));
        countries.add(new CountryInfo(
                "+32",
                "Belgium"
        ));
        countries.add(new CountryInfo(
                "+501",
                "Belize"
        ));
        countries.add(new CountryInfo(
                "+229",
                "Benin"
        ));
        countries.add(new CountryInfo(
                "+1 441",
                "Bermuda"
        ));
        countries.add(new CountryInfo(
                "+975",
                "Bhutan"
        ));
        countries.add(new CountryInfo(
                "+591",
                "Bolivia"
        ));
        // "+599 7" extends "+599". Four other entries use "+599" exactly: Caribbean Netherlands,
        // Curaçao, Saba and Sint Eustatius.
        countries.add(new CountryInfo(
                "+599 7",
                "Bonaire"
        ));
        countries.add(new CountryInfo(
                "+387",
                "Bosnia and Herzegovina"
        ));
        countries.add(new CountryInfo(
                "+267",
                "Botswana"
        ));
        countries.add(new CountryInfo(
                "+55",
                "Brazil"
        ));
        // Diego Garcia uses the same "+246" further down.
        countries.add(new CountryInfo(
                "+246",
                "British Indian Ocean Territory"
        ));
        countries.add(new CountryInfo(
                "+1 284",
                "British Virgin Islands"
        ));
        countries.add(new CountryInfo(
                "+673",
                "Brunei Darussalam"
        ));
        countries.add(new CountryInfo(
                "+359",
                "Bulgaria"
        ));
        countries.add(new CountryInfo(
                "+226",
                "Burkina Faso"
        ));
        countries.add(new CountryInfo(
                "+257",
                "Burundi"
        ));
        // Cape Verde comes before Cambodia here, so the list is not strictly alphabetical. A
        // caller that needs names in sorted order has to sort the returned list itself.
        countries.add(new CountryInfo(
                "+238",
                "Cape Verde"
        ));
        countries.add(new CountryInfo(
                "+855",
                "Cambodia"
        ));
        countries.add(new CountryInfo(
                "+237",
                "Cameroon"
        ));
        // The second "+1" entry, placed in the C section by name rather than next to the United
        // States.
        countries.add(new CountryInfo(
                "+1",
                "Canada"
        ));
        countries.add(new CountryInfo(
                "+599",
                "Caribbean Netherlands"
        ));
        countries.add(new CountryInfo(
                "+1 345",
                "Cayman Islands"
        ));
        countries.add(new CountryInfo(
                "+236",
                "Central African Republic"
        ));
        countries.add(new CountryInfo(
                "+235",
                "Chad"
        ));
        // "+64" is shared by three entries: this one, New Zealand and Pitcairn Islands.
        countries.add(new CountryInfo(
                "+64",
                "Chatham Island, New Zealand"
        ));
        countries.add(new CountryInfo(
                "+56",
                "Chile"
        ));
        countries.add(new CountryInfo(
                "+86",
                "China"
        ));
        // Together with the next entry, these are the longest codes in the list, at nine
        // characters with a five-digit second part. Code strings vary widely in length, so nothing
        // here fits a fixed width.
        countries.add(new CountryInfo(
                "+61 89164",
                "Christmas Island"
        ));
        countries.add(new CountryInfo(
                "+61 89162",
                "Cocos (Keeling) Islands"
        ));
        countries.add(new CountryInfo(
                "+57",
                "Colombia"
        ));
        countries.add(new CountryInfo(
                "+269",
                "Comoros"
        ));
        countries.add(new CountryInfo(
                "+242",
                "Congo"
        ));
        // Names can contain commas and parentheses, as this one does. Any code that splits or
        // joins names on commas has to allow for that.
        countries.add(new CountryInfo(
                "+243",
                "Congo, Democratic Republic of the (Zaire)"
        ));
        countries.add(new CountryInfo(
                "+682",
                "Cook Islands"
        ));
        countries.add(new CountryInfo(
                "+506",
                "Costa Rica"
        ));
        // Ivory Coast is placed between Costa Rica and Croatia rather than under I.
        countries.add(new CountryInfo(
                "+225",
                "Ivory Coast"
        ));
        countries.add(new CountryInfo(
                "+385",
                "Croatia"
        ));
        countries.add(new CountryInfo(
                "+53",
                "Cuba"
        ));
        // Curaçao repeats "+599", which is also used by Caribbean Netherlands, Saba and Sint
        // Eustatius.
        countries.add(new CountryInfo(
                "+599",
                "Curaçao"
        ));
        countries.add(new CountryInfo(
                "+357",
                "Cyprus"
        ));
        countries.add(new CountryInfo(
                "+420",
                "Czech Republic"
        ));
        countries.add(new CountryInfo(
                "+45",
                "Denmark"
        ));
        countries.add(new CountryInfo(
                "+246",
                "Diego Garcia"
        ));
        countries.add(new CountryInfo(
                "+253",
                "Djibouti"
        ));
        countries.add(new CountryInfo(
                "+1 767",
                "Dominica"
        ));
        countries.add(new CountryInfo(
                "+1 809",
                "Dominican Republic"
        ));
        // This "+56" is Chile's code repeated, so the two entries differ only by name.
        countries.add(new CountryInfo(
                "+56",
                "Easter Island"
        ));
        countries.add(new CountryInfo(
                "+593",
                "Ecuador"
        ));
        countries.add(new CountryInfo(
                "+20",
                "Egypt"
        ));
        countries.add(new CountryInfo(
                "+503",
                "El Salvador"
        ));
        // Not every entry names a territory: this one and several others name services. "+881" is
        // shared with the ICO Global entry.
        countries.add(new CountryInfo(
                "+881",
                "Ellipso (Mobile Satellite service)"
        ));
        // "+882" appears three times: here, International Networks and Thuraya.
        countries.add(new CountryInfo(
                "+882",
                "EMSAT (Mobile Satellite service)"
        ));
        countries.add(new CountryInfo(
                "+240",
                "Equatorial Guinea"
        ));
        countries.add(new CountryInfo(
                "+291",
                "Eritrea"
        ));
        countries.add(new CountryInfo(
                "+372",
                "Estonia"
        ));
        // This name starts with a lowercase letter. Java's case-sensitive String comparison orders
        // lowercase after every uppercase letter, so a plain natural-order sort would move it past
        // all the capitalised names.
        countries.add(new CountryInfo(
                "+268",
                "eSwatini"
        ));
        countries.add(new CountryInfo(
                "+251",
                "Ethiopia"
        ));
        // South Georgia and the South Sandwich Islands later use this same "+500".
        countries.add(new CountryInfo(
                "+500",
                "Falkland Islands"
        ));
        countries.add(new CountryInfo(
                "+298",
                "Faroe Islands"
        ));
        countries.add(new CountryInfo(
                "+679",
                "Fiji"
        ));
        countries.add(new CountryInfo(
                "+358",
                "Finland"
        ));
        countries.add(new CountryInfo(
                "+33",
                "France"
        ));
        // Martinique repeats this "+596".
        countries.add(new CountryInfo(
                "+596",
                "French Antilles"
        ));
        countries.add(new CountryInfo(
                "+594",
                "French Guiana"
        ));
        countries.add(new CountryInfo(
                "+689",
                "French Polynesia    "
        ));
        countries.add(new CountryInfo(
                "+241",
                "Gabon"
        ));
        countries.add(new CountryInfo(
                "+220",
                "Gambia"
        ));
        countries.add(new CountryInfo(
                "+995",
                "Georgia"
        ));
        countries.add(new CountryInfo(
                "+49",
                "Germany"
        ));
        countries.add(new CountryInfo(
                "+233",
                "Ghana"
        ));
        countries.add(new CountryInfo(
                "+350",
                "Gibraltar"
        ));
        countries.add(new CountryInfo(
                "+30",
                "Greece"
        ));
        countries.add(new CountryInfo(
                "+1 473",
                "Grenada"
        ));
        // "+590" is shared by three entries: Guadeloupe, Saint Barthélemy and Saint Martin
        // (France).
        countries.add(new CountryInfo(
                "+590",
                "Guadeloupe"
        ));
        countries.add(new CountryInfo(
                "+1 671",
                "Guam"
        ));
        countries.add(new CountryInfo(
                "+502",
                "Guatemala"
        ));
        // "+44" appears four times in the list: Guernsey, Jersey, Northern Ireland and United
        // Kingdom.
        countries.add(new CountryInfo(
                "+44",
                "Guernsey"
        ));
        countries.add(new CountryInfo(
                "+224",
                "Guinea"
        ));
        countries.add(new CountryInfo(
                "+245",
                "Guinea-Bissau"
        ));
        countries.add(new CountryInfo(
                "+592",
                "Guyana"
        ));
        countries.add(new CountryInfo(
                "+509",
                "Haiti"
        ));
        countries.add(new CountryInfo(
                "+504",
                "Honduras"
        ));
        countries.add(new CountryInfo(
                "+852",
                "Hong Kong"
        ));
        countries.add(new CountryInfo(
                "+36",
                "Hungary"
        ));
        countries.add(new CountryInfo(
                "+354",
                "Iceland"
        ));
        countries.add(new CountryInfo(
                "+881",
                "ICO Global (Mobile Satellite Service)    "
        ));
        countries.add(new CountryInfo(
                "+91",
                "India"
        ));
        countries.add(new CountryInfo(
                "+62",
                "Indonesia"
        ));
        countries.add(new CountryInfo(
                "+870",
                "Inmarsat SNAC"
        ));
        // From here several entries name international services rather than places: "+800",
        // "+808", "+870", "+878", "+888" and "+979" each appear exactly once.
        countries.add(new CountryInfo(
                "+800",
                "International Freephone Service (UIFN)"
        ));
        countries.add(new CountryInfo(
                "+882",
                "International Networks"
        ));
        countries.add(new CountryInfo(
                "+979",
                "International Premium Rate Service    "
        ));
        countries.add(new CountryInfo(
                "+808",
                "International Shared Cost Service (ISCS)"
        ));
        countries.add(new CountryInfo(
                "+98",
                "Iran"
        ));
        countries.add(new CountryInfo(
                "+964",
                "Iraq"
        ));
        countries.add(new CountryInfo(
                "+353",
                "Ireland"
        ));
        countries.add(new CountryInfo(
                "+972",
                "Israel"
        ));
        countries.add(new CountryInfo(
                "+39",
                "Italy"
        ));
        // "+47" is used by three entries: Jan Mayen, Norway and Svalbard.
        countries.add(new CountryInfo(
                "+47",
                "Jan Mayen"
        ));
        countries.add(new CountryInfo(
                "+81",
                "Japan"
        ));
        countries.add(new CountryInfo(
                "+44",
                "Jersey"
        ));
        countries.add(new CountryInfo(
                "+962",
                "Jordan"
        ));
        // Russia uses the same "+7", so these two entries share one single-digit code.
        countries.add(new CountryInfo(
                "+7",
                "Kazakhstan"
        ));
        countries.add(new CountryInfo(
                "+254",
                "Kenya"
        ));
        countries.add(new CountryInfo(
                "+686",
                "Kiribati"
        ));
        // The comma puts the distinguishing word last. Both Korea entries therefore sort together,
        // but a search for the word "North" at the start of a name would not find this one.
        countries.add(new CountryInfo(
                "+850",
                "Korea, North"
        ));
        countries.add(new CountryInfo(
                "+82",
                "Korea, South"
        ));
        countries.add(new CountryInfo(
                "+383",
                "Kosovo"
        ));
        countries.add(new CountryInfo(
                "+965",
                "Kuwait"
        ));
        countries.add(new CountryInfo(
                "+996",
                "Kyrgyzstan"
        ));
        countries.add(new CountryInfo(
                "+856",
                "Laos"
        ));
        countries.add(new CountryInfo(
                "+371",
                "Latvia"
        ));
        countries.add(new CountryInfo(
                "+961",
                "Lebanon"
        ));
        countries.add(new CountryInfo(
                "+266",
                "Lesotho"
        ));
        countries.add(new CountryInfo(
                "+231",
                "Liberia"
        ));
        countries.add(new CountryInfo(
                "+218",
                "Libya"
        ));
        countries.add(new CountryInfo(
                "+423",
                "Liechtenstein"
        ));
        countries.add(new CountryInfo(
                "+370",
                "Lithuania"
        ));
        countries.add(new CountryInfo(
                "+352",
                "Luxembourg"
        ));
        countries.add(new CountryInfo(
                "+853",
                "Macau"
        ));
        countries.add(new CountryInfo(
                "+261",
                "Madagascar"
        ));
        countries.add(new CountryInfo(
                "+265",
                "Malawi"
        ));
        countries.add(new CountryInfo(
                "+60",
                "Malaysia"
        ));
        countries.add(new CountryInfo(
                "+960",
                "Maldives"
        ));
        countries.add(new CountryInfo(
                "+223",
                "Mali"
        ));
        countries.add(new CountryInfo(
                "+356",
                "Malta"
        ));
        countries.add(new CountryInfo(
                "+692",
                "Marshall Islands"
        ));
        countries.add(new CountryInfo(
                "+596",
                "Martinique"
        ));
        countries.add(new CountryInfo(
                "+222",
                "Mauritania"
        ));
        countries.add(new CountryInfo(
                "+230",
                "Mauritius"
        ));
        // Réunion later in the list carries this same "+262".
        countries.add(new CountryInfo(
                "+262",
                "Mayotte"
        ));
        countries.add(new CountryInfo(
                "+691",
                "Micronesia, Federated States of"
        ));
        countries.add(new CountryInfo(
                "+1 808",
                "Midway Island, USA"
        ));
        // Transnistria reuses "+373" further down.
        countries.add(new CountryInfo(
                "+373",
                "Moldova"
        ));
        countries.add(new CountryInfo(
                "+377",
                "Monaco"
        ));
        countries.add(new CountryInfo(
                "+976",
                "Mongolia"
        ));
        countries.add(new CountryInfo(
                "+382",
                "Montenegro"
        ));
        countries.add(new CountryInfo(
                "+1664",
                "Montserrat"
        ));
        countries.add(new CountryInfo(
                "+212",
                "Morocco"
        ));
        countries.add(new CountryInfo(
                "+258",
                "Mozambique"
        ));
        countries.add(new CountryInfo(
                "+95",
                "Myanmar"
        ));
        // Matches Armenia's "+374" exactly.
        countries.add(new CountryInfo(
                "+374",
                "Nagorno-Karabakh"
        ));
        countries.add(new CountryInfo(
                "+264",
                "Namibia"
        ));
        countries.add(new CountryInfo(
                "+674",
                "Nauru"
        ));
        countries.add(new CountryInfo(
                "+977",
                "Nepal"
        ));
        countries.add(new CountryInfo(
                "+31",
                "Netherlands"
        ));
        countries.add(new CountryInfo(
                "+1 869",
                "Nevis"
        ));
        countries.add(new CountryInfo(
                "+687",
                "New Caledonia"
        ));
        countries.add(new CountryInfo(
                "+64",
                "New Zealand"
        ));
        countries.add(new CountryInfo(
                "+505",
                "Nicaragua"
        ));
        countries.add(new CountryInfo(
                "+227",
                "Niger"
        ));
        countries.add(new CountryInfo(
                "+234",
                "Nigeria"
        ));
        countries.add(new CountryInfo(
                "+683",
                "Niue"
        ));
        // Exact "+672" again, after Australian External Territories, with "+672 1" as a longer
        // variant.
        countries.add(new CountryInfo(
                "+672",
                "Norfolk Island"
        ));
        countries.add(new CountryInfo(
                "+389",
                "North Macedonia"
        ));
        // Turkey uses the same "+90".
        countries.add(new CountryInfo(
                "+90",
                "Northern Cyprus"
        ));
        // Third of the four "+44" entries.
        countries.add(new CountryInfo(
                "+44",
                "Northern Ireland"
        ));
        countries.add(new CountryInfo(
                "+1 670",
                "Northern Mariana Islands"
        ));
        countries.add(new CountryInfo(
                "+47",
                "Norway"
        ));
        countries.add(new CountryInfo(
                "+968",
                "Oman"
        ));
        countries.add(new CountryInfo(
                "+92",
                "Pakistan"
        ));
        countries.add(new CountryInfo(
                "+680",
                "Palau"
        ));
        countries.add(new CountryInfo(
                "+970",
                "Palestine, State of"
        ));
        countries.add(new CountryInfo(
                "+507",
                "Panama"
        ));
        countries.add(new CountryInfo(
                "+675",
                "Papua New Guinea"
        ));
        countries.add(new CountryInfo(
                "+595",
                "Paraguay"
        ));
        countries.add(new CountryInfo(
                "+51",
                "Peru"
        ));
        countries.add(new CountryInfo(
                "+63",
                "Philippines"
        ));
        // Third "+64" entry, after Chatham Island and New Zealand.
        countries.add(new CountryInfo(
                "+64",
                "Pitcairn Islands"
        ));
        countries.add(new CountryInfo(
                "+48",
                "Poland"
        ));
        countries.add(new CountryInfo(
                "+351",
                "Portugal"
        ));
        countries.add(new CountryInfo(
                "+974",
                "Qatar"
        ));
        countries.add(new CountryInfo(
                "+262",
                "Réunion"
        ));
        countries.add(new CountryInfo(
                "+40",
                "Romania"
        ));
        countries.add(new CountryInfo(
                "+7",
                "Russia"
        ));
        countries.add(new CountryInfo(
                "+250",
                "Rwanda"
        ));
        countries.add(new CountryInfo(
                "+599",
                "Saba"
        ));
        countries.add(new CountryInfo(
                "+590",
                "Saint Barthélemy"
        ));
        // Tristan da Cunha uses "+290" as well.
        countries.add(new CountryInfo(
                "+290",
                "Saint Helena"
        ));
        countries.add(new CountryInfo(
                "+590",
                "Saint Martin (France)"
        ));
        countries.add(new CountryInfo(
                "+508",
                "Saint Pierre and Miquelon"
        ));
        countries.add(new CountryInfo(
                "+685",
                "Samoa"
        ));
        countries.add(new CountryInfo(
                "+378",
                "San Marino"
        ));
        // Names hold non-ASCII letters such as é, ã and í. Searches or comparisons must handle
        // Unicode text, and an ASCII-only match would miss these entries.
        countries.add(new CountryInfo(
                "+239",
                "São Tomé and Príncipe"
        ));
        countries.add(new CountryInfo(
                "+966",
                "Saudi Arabia"
        ));
        countries.add(new CountryInfo(
                "+221",
                "Senegal"
        ));
        countries.add(new CountryInfo(
                "+381",
                "Serbia"
        ));
        countries.add(new CountryInfo(
                "+248",
                "Seychelles"
        ));
        countries.add(new CountryInfo(
                "+232",
                "Sierra Leone"
        ));
        countries.add(new CountryInfo(
                "+65",
                "Singapore"
        ));
        // Last of the four exact "+599" entries.
        countries.add(new CountryInfo(
                "+599",
                "Sint Eustatius"
        ));
        countries.add(new CountryInfo(
                "+421",
                "Slovakia"
        ));
        countries.add(new CountryInfo(
                "+386",
                "Slovenia"
        ));
        countries.add(new CountryInfo(
                "+677",
                "Solomon Islands"
        ));
        countries.add(new CountryInfo(
                "+252",
                "Somalia"
        ));
        countries.add(new CountryInfo(
                "+27",
                "South Africa"
        ));
        countries.add(new CountryInfo(
                "+500",
                "South Georgia and the South Sandwich Islands"
        ));
        // Georgia also uses "+995".
        countries.add(new CountryInfo(
                "+995",
                "South Ossetia"
        ));
        countries.add(new CountryInfo(
                "+211",
                "South Sudan"
        ));
        countries.add(new CountryInfo(
                "+34",
                "Spain"
        ));
        countries.add(new CountryInfo(
                "+94",
                "Sri Lanka"
        ));
        countries.add(new CountryInfo(
                "+249",
                "Sudan"
        ));
        countries.add(new CountryInfo(
                "+597",
                "Suriname"
        ));
        // Third "+47" entry, after Jan Mayen and Norway.
        countries.add(new CountryInfo(
                "+47",
                "Svalbard"
        ));
        countries.add(new CountryInfo(
                "+46",
                "Sweden"
        ));
        countries.add(new CountryInfo(
                "+41",
                "Switzerland"
        ));
        countries.add(new CountryInfo(
                "+963",
                "Syria"
        ));
        countries.add(new CountryInfo(
                "+886",
                "Taiwan"
        ));
        countries.add(new CountryInfo(
                "+992",
                "Tajikistan"
        ));
        countries.add(new CountryInfo(
                "+255",
                "Tanzania"
        ));
        // Placed between Tanzania and Thailand by position, not by its own name.
        countries.add(new CountryInfo(
                "+888",
                "OCHA"
        ));
        countries.add(new CountryInfo(
                "+66",
                "Thailand"
        ));
        // Third "+882" entry, after EMSAT and International Networks.
        countries.add(new CountryInfo(
                "+882",
                "Thuraya"
        ));
        // Listed under T for Timor, keeping the list's T section in order around it.
        countries.add(new CountryInfo(
                "+670",
                "East Timor"
        ));
        countries.add(new CountryInfo(
                "+228",
                "Togo"
        ));
        countries.add(new CountryInfo(
                "+690",
                "Tokelau"
        ));
        countries.add(new CountryInfo(
                "+676",
                "Tonga"
        ));
        // Matches Moldova's "+373".
        countries.add(new CountryInfo(
                "+373",
                "Transnistria"
        ));
        countries.add(new CountryInfo(
                "+1 868",
                "Trinidad and Tobago"
        ));
        // Matches Saint Helena's "+290".
        countries.add(new CountryInfo(
                "+290",
                "Tristan da Cunha"
        ));
        countries.add(new CountryInfo(
                "+216",
                "Tunisia"
        ));
        // Matches Northern Cyprus's "+90".
        countries.add(new CountryInfo(
                "+90",
                "Turkey"
        ));
        countries.add(new CountryInfo(
                "+993",
                "Turkmenistan"
        ));
        countries.add(new CountryInfo(
                "+688",
                "Tuvalu"
        ));
        countries.add(new CountryInfo(
                "+256",
                "Uganda"
        ));
        countries.add(new CountryInfo(
                "+380",
                "Ukraine"
        ));
        countries.add(new CountryInfo(
                "+971",
                "United Arab Emirates"
        ));
        // Last of the four "+44" entries.
        countries.add(new CountryInfo(
                "+44",
                "United Kingdom"
        ));
        countries.add(new CountryInfo(
                "+878",
                "Universal Personal Telecommunications (UPT)"
        ));
        countries.add(new CountryInfo(
                "+598",
                "Uruguay"
        ));
        countries.add(new CountryInfo(
                "+998",
                "Uzbekistan"
        ));
        countries.add(new CountryInfo(
                "+678",
                "Vanuatu"
        ));
        countries.add(new CountryInfo(
                "+379",
                "Vatican City State (Holy See)"
        ));
        countries.add(new CountryInfo(
                "+58",
                "Venezuela"
        ));
        countries.add(new CountryInfo(
                "+84",
                "Vietnam"
        ));
        countries.add(new CountryInfo(
                "+681",
                "Wallis and Futuna"
        ));
        countries.add(new CountryInfo(
                "+967",
                "Yemen"
        ));
        countries.add(new CountryInfo(
                "+260",
                "Zambia"
        ));
        // Matches Tanzania's "+255", so the two entries differ only by name.
        countries.add(new CountryInfo(
                "+255",
                "Zanzibar"
        ));
        countries.add(new CountryInfo(
                "+263",
                "Zimbabwe"
        ));
        // The list is returned as is, not wrapped or copied, so it can be modified. Because each
        // call builds a new list, such changes never reach later callers.
        return countries;
    }

}
