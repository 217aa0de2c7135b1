/*
 * Holds int handles for dimension resources, one public static final field per name, so that code
 * can ask the platform's Resources for a size through a named constant instead of a string lookup.
 * The class has no methods and no mutable state. Each handle becomes a measurement only when
 * passed to a Resources getter, which resolves it for the current display configuration. Every
 * value shares the high half 0x7f07, and the low half rises by one per field in declaration order.
 * That order is plain character order of the names, so numeric names sort as text and not by size.
 */
package com.telvolio;

/**
 * Final, with only static members and the implicit default constructor, so nothing needs an
 * instance: read members as R$dimen.name. Each field is a compile-time constant, so javac copies
 * its literal value into every class that references it. If a value here changes, any class
 * compiled against the old value keeps the stale number until that class is recompiled too.
 * Because they are constants, these fields can also serve as case labels in a switch over an int.
 */
public final class R$dimen {
    /**
     * The only field whose name starts with a capital letter, and it sorts first. In character
     * order 'I' (0x49) comes before '_' (0x5F) and before every lowercase letter. That puts its
     * low half at 0x0000, the start of the run. Lowercase names sharing the same first letter
     * appear much further down, so case alone moves a name to a very different place in this list.
     */
    public static final int Instabug_text_medium = 0x7f070000;
    /**
     * The numeric-named run starts here, with the low half at 0x0001. Names are compared character
     * by character, so "_100sdp" precedes "_10sdp". Both start "_10", and then '0' (0x30) is less
     * than 's' (0x73). Expect each three-digit name with a given two-digit prefix to appear before
     * that two-digit name itself.
     */
    public static final int _100sdp = 0x7f070001;
    public static final int _101sdp = 0x7f070002;
    public static final int _102sdp = 0x7f070003;
    public static final int _103sdp = 0x7f070004;
    public static final int _104sdp = 0x7f070005;
    public static final int _105sdp = 0x7f070006;
    public static final int _106sdp = 0x7f070007;
    public static final int _107sdp = 0x7f070008;
    public static final int _108sdp = 0x7f070009;
    public static final int _109sdp = 0x7f07000a;
    /**
     * Traced example of the text ordering. "_109sdp" and "_10sdp" share "_10", then '9' (0x39) is
     * compared with 's' (0x73), so _109sdp comes first and _10sdp follows. Its low half is 0x000b,
     * which is 11, because it is the twelfth field counting from index 0 at the top. The id says
     * where the name sorts, not how large the size is.
     */
    public static final int _10sdp = 0x7f07000b;
    /**
     * Shows why arithmetic on these handles has no meaning. _10sdp is 0x7f07000b, and adding one
     * gives 0x7f07000c, which is _110sdp, not anything one step larger than ten. Always take the
     * handle from the named field. Never compute one from another, and never store one of these
     * literals in code in place of the field.
     */
    public static final int _110sdp = 0x7f07000c;
    public static final int _111sdp = 0x7f07000d;
    public static final int _112sdp = 0x7f07000e;
    public static final int _113sdp = 0x7f07000f;
    public static final int _114sdp = 0x7f070010;
    public static final int _115sdp = 0x7f070011;
    public static final int _116sdp = 0x7f070012;
    public static final int _117sdp = 0x7f070013;
    public static final int _118sdp = 0x7f070014;
    public static final int _119sdp = 0x7f070015;
    /**
     * Ends the "_11" block. "_119sdp" and "_11sdp" differ first at '9' versus 's', so the
     * two-digit name again comes last in its block. Its low half is 0x0016, which is 22: twelve
     * fields past _10sdp at 11, made up of ten three-digit names plus _110sdp before _11sdp.
     */
    public static final int _11sdp = 0x7f070016;
    /**
     * Begins the "_12" block right after _11sdp. "_11sdp" and "_120sdp" differ at the third
     * character, '1' against '2', and the smaller digit wins. Each two-digit prefix from 10 to 19
     * therefore owns eleven consecutive ids: ten three-digit names followed by the two-digit name.
     */
    public static final int _120sdp = 0x7f070017;
    public static final int _121sdp = 0x7f070018;
    public static final int _122sdp = 0x7f070019;
    public static final int _123sdp = 0x7f07001a;
    public static final int _124sdp = 0x7f07001b;
    public static final int _125sdp = 0x7f07001c;
    public static final int _126sdp = 0x7f07001d;
    public static final int _127sdp = 0x7f07001e;
    public static final int _128sdp = 0x7f07001f;
    public static final int _129sdp = 0x7f070020;
    /**
     * Low half 0x0021, which is 33, continuing the eleven-per-block pattern: 11, 22, 33 for
     * _10sdp, _11sdp and _12sdp. That regularity holds only while every three-digit name in a
     * block exists. Blocks with fewer names, near the six hundreds, break the step.
     */
    public static final int _12sdp = 0x7f070021;
    public static final int _130sdp = 0x7f070022;
    public static final int _131sdp = 0x7f070023;
    public static final int _132sdp = 0x7f070024;
    public static final int _133sdp = 0x7f070025;
    public static final int _134sdp = 0x7f070026;
    public static final int _135sdp = 0x7f070027;
    public static final int _136sdp = 0x7f070028;
    public static final int _137sdp = 0x7f070029;
    public static final int _138sdp = 0x7f07002a;
    public static final int _139sdp = 0x7f07002b;
    public static final int _13sdp = 0x7f07002c;
    public static final int _140sdp = 0x7f07002d;
    public static final int _141sdp = 0x7f07002e;
    public static final int _142sdp = 0x7f07002f;
    public static final int _143sdp = 0x7f070030;
    public static final int _144sdp = 0x7f070031;
    public static final int _145sdp = 0x7f070032;
    public static final int _146sdp = 0x7f070033;
    public static final int _147sdp = 0x7f070034;
    public static final int _148sdp = 0x7f070035;
    public static final int _149sdp = 0x7f070036;
    public static final int _14sdp = 0x7f070037;
    public static final int _150sdp = 0x7f070038;
    public static final int _151sdp = 0x7f070039;
    public static final int _152sdp = 0x7f07003a;
    public static final int _153sdp = 0x7f07003b;
    public static final int _154sdp = 0x7f07003c;
    public static final int _155sdp = 0x7f07003d;
    public static final int _156sdp = 0x7f07003e;
    public static final int _157sdp = 0x7f07003f;
    public static final int _158sdp = 0x7f070040;
    public static final int _159sdp = 0x7f070041;
    public static final int _15sdp = 0x7f070042;
    public static final int _160sdp = 0x7f070043;
    public static final int _161sdp = 0x7f070044;
    public static final int _162sdp = 0x7f070045;
    public static final int _163sdp = 0x7f070046;
    public static final int _164sdp = 0x7f070047;
    public static final int _165sdp = 0x7f070048;
    public static final int _166sdp = 0x7f070049;
    public static final int _167sdp = 0x7f07004a;
    public static final int _168sdp = 0x7f07004b;
    public static final int _169sdp = 0x7f07004c;
    public static final int _16sdp = 0x7f07004d;
    public static final int _170sdp = 0x7f07004e;
    public static final int _171sdp = 0x7f07004f;
    public static final int _172sdp = 0x7f070050;
    public static final int _173sdp = 0x7f070051;
    public static final int _174sdp = 0x7f070052;
    public static final int _175sdp = 0x7f070053;
    public static final int _176sdp = 0x7f070054;
    public static final int _177sdp = 0x7f070055;
    public static final int _178sdp = 0x7f070056;
    public static final int _179sdp = 0x7f070057;
    public static final int _17sdp = 0x7f070058;
    public static final int _180sdp = 0x7f070059;
    public static final int _181sdp = 0x7f07005a;
    public static final int _182sdp = 0x7f07005b;
    public static final int _183sdp = 0x7f07005c;
    public static final int _184sdp = 0x7f07005d;
    public static final int _185sdp = 0x7f07005e;
    public static final int _186sdp = 0x7f07005f;
    public static final int _187sdp = 0x7f070060;
    public static final int _188sdp = 0x7f070061;
    public static final int _189sdp = 0x7f070062;
    public static final int _18sdp = 0x7f070063;
    public static final int _190sdp = 0x7f070064;
    public static final int _191sdp = 0x7f070065;
    public static final int _192sdp = 0x7f070066;
    public static final int _193sdp = 0x7f070067;
    public static final int _194sdp = 0x7f070068;
    public static final int _195sdp = 0x7f070069;
    public static final int _196sdp = 0x7f07006a;
    public static final int _197sdp = 0x7f07006b;
    public static final int _198sdp = 0x7f07006c;
    public static final int _199sdp = 0x7f07006d;
    public static final int _19sdp = 0x7f07006e;
    /**
     * The single-digit name lands after the whole "_1" family, not at its start. "_19sdp" versus
     * "_1sdp" differs at the third character, '9' (0x39) against 's' (0x73). Its low half is
     * 0x006f, which is 111: one field for the capitalised name, one hundred three-digit names, ten
     * two-digit names, then this one.
     */
    public static final int _1sdp = 0x7f07006f;
    /**
     * The "_2" family starts here, immediately after _1sdp, because '1' sorts before '2' at the
     * second character. The family repeats the layout of the "_1" family. Ten blocks of eleven ids
     * are followed by the single-digit name _2sdp, so this family also spans 111 consecutive ids.
     */
    public static final int _200sdp = 0x7f070070;
    public static final int _201sdp = 0x7f070071;
    public static final int _202sdp = 0x7f070072;
    public static final int _203sdp = 0x7f070073;
    public static final int _204sdp = 0x7f070074;
    public static final int _205sdp = 0x7f070075;
    public static final int _206sdp = 0x7f070076;
    public static final int _207sdp = 0x7f070077;
    public static final int _208sdp = 0x7f070078;
    public static final int _209sdp = 0x7f070079;
    public static final int _20sdp = 0x7f07007a;
    public static final int _210sdp = 0x7f07007b;
    public static final int _211sdp = 0x7f07007c;
    public static final int _212sdp = 0x7f07007d;
    public static final int _213sdp = 0x7f07007e;
    public static final int _214sdp = 0x7f07007f;
    public static final int _215sdp = 0x7f070080;
    public static final int _216sdp = 0x7f070081;
    public static final int _217sdp = 0x7f070082;
    public static final int _218sdp = 0x7f070083;
    public static final int _219sdp = 0x7f070084;
    public static final int _21sdp = 0x7f070085;
    public static final int _220sdp = 0x7f070086;
    public static final int _221sdp = 0x7f070087;
    public static final int _222sdp = 0x7f070088;
    public static final int _223sdp = 0x7f070089;
    public static final int _224sdp = 0x7f07008a;
    public static final int _225sdp = 0x7f07008b;
    public static final int _226sdp = 0x7f07008c;
    public static final int _227sdp = 0x7f07008d;
    public static final int _228sdp = 0x7f07008e;
    public static final int _229sdp = 0x7f07008f;
    public static final int _22sdp = 0x7f070090;
    public static final int _230sdp = 0x7f070091;
    public static final int _231sdp = 0x7f070092;
    public static final int _232sdp = 0x7f070093;
    public static final int _233sdp = 0x7f070094;
    public static final int _234sdp = 0x7f070095;
    public static final int _235sdp = 0x7f070096;
    public static final int _236sdp = 0x7f070097;
    public static final int _237sdp = 0x7f070098;
    public static final int _238sdp = 0x7f070099;
    public static final int _239sdp = 0x7f07009a;
    public static final int _23sdp = 0x7f07009b;
    public static final int _240sdp = 0x7f07009c;
    public static final int _241sdp = 0x7f07009d;
    public static final int _242sdp = 0x7f07009e;
    public static final int _243sdp = 0x7f07009f;
    public static final int _244sdp = 0x7f0700a0;
    public static final int _245sdp = 0x7f0700a1;
    public static final int _246sdp = 0x7f0700a2;
    public static final int _247sdp = 0x7f0700a3;
    public static final int _248sdp = 0x7f0700a4;
    public static final int _249sdp = 0x7f0700a5;
    public static final int _24sdp = 0x7f0700a6;
    public static final int _250sdp = 0x7f0700a7;
    public static final int _251sdp = 0x7f0700a8;
    public static final int _252sdp = 0x7f0700a9;
    public static final int _253sdp = 0x7f0700aa;
    public static final int _254sdp = 0x7f0700ab;
    public static final int _255sdp = 0x7f0700ac;
    public static final int _256sdp = 0x7f0700ad;
    public static final int _257sdp = 0x7f0700ae;
    public static final int _258sdp = 0x7f0700af;
    public static final int _259sdp = 0x7f0700b0;
    public static final int _25sdp = 0x7f0700b1;
    public static final int _260sdp = 0x7f0700b2;
    public static final int _261sdp = 0x7f0700b3;
    public static final int _262sdp = 0x7f0700b4;
    public static final int _263sdp = 0x7f0700b5;
    public static final int _264sdp = 0x7f0700b6;
    public static final int _265sdp = 0x7f0700b7;
    public static final int _266sdp = 0x7f0700b8;
    public static final int _267sdp = 0x7f0700b9;
    public static final int _268sdp = 0x7f0700ba;
    public static final int _269sdp = 0x7f0700bb;
    public static final int _26sdp = 0x7f0700bc;
    public static final int _270sdp = 0x7f0700bd;
    public static final int _271sdp = 0x7f0700be;
    public static final int _272sdp = 0x7f0700bf;
    public static final int _273sdp = 0x7f0700c0;
    public static final int _274sdp = 0x7f0700c1;
    public static final int _275sdp = 0x7f0700c2;
    public static final int _276sdp = 0x7f0700c3;
    public static final int _277sdp = 0x7f0700c4;
    public static final int _278sdp = 0x7f0700c5;
    public static final int _279sdp = 0x7f0700c6;
    public static final int _27sdp = 0x7f0700c7;
    public static final int _280sdp = 0x7f0700c8;
    public static final int _281sdp = 0x7f0700c9;
    public static final int _282sdp = 0x7f0700ca;
    public static final int _283sdp = 0x7f0700cb;
    public static final int _284sdp = 0x7f0700cc;
    public static final int _285sdp = 0x7f0700cd;
    public static final int _286sdp = 0x7f0700ce;
    public static final int _287sdp = 0x7f0700cf;
    public static final int _288sdp = 0x7f0700d0;
    public static final int _289sdp = 0x7f0700d1;
    public static final int _28sdp = 0x7f0700d2;
    public static final int _290sdp = 0x7f0700d3;
    public static final int _291sdp = 0x7f0700d4;
    public static final int _292sdp = 0x7f0700d5;
    public static final int _293sdp = 0x7f0700d6;
    public static final int _294sdp = 0x7f0700d7;
    public static final int _295sdp = 0x7f0700d8;
    public static final int _296sdp = 0x7f0700d9;
    public static final int _297sdp = 0x7f0700da;
    public static final int _298sdp = 0x7f0700db;
    public static final int _299sdp = 0x7f0700dc;
    public static final int _29sdp = 0x7f0700dd;
    /**
     * Closes the "_2" family, with the low half at 0x00de, which is 222. That is exactly 111 past
     * _1sdp at 111, confirming the 111-id span per leading digit. Code that needs both a small and
     * a large size should still reference two separate fields, whatever their positions suggest.
     */
    public static final int _2sdp = 0x7f0700de;
    /**
     * The "_3" family begins, with the low half at 0x00df, which is 223. Character comparison at
     * position two, '2' against '3', puts every name starting "_3" after all names starting "_2".
     * This holds whatever length or numeric size the rest of the name has.
     */
    public static final int _300sdp = 0x7f0700df;
    public static final int _301sdp = 0x7f0700e0;
    public static final int _302sdp = 0x7f0700e1;
    public static final int _303sdp = 0x7f0700e2;
    public static final int _304sdp = 0x7f0700e3;
    public static final int _305sdp = 0x7f0700e4;
    public static final int _306sdp = 0x7f0700e5;
    public static final int _307sdp = 0x7f0700e6;
    public static final int _308sdp = 0x7f0700e7;
    public static final int _309sdp = 0x7f0700e8;
    public static final int _30sdp = 0x7f0700e9;
    public static final int _310sdp = 0x7f0700ea;
    public static final int _311sdp = 0x7f0700eb;
    public static final int _312sdp = 0x7f0700ec;
    public static final int _313sdp = 0x7f0700ed;
    public static final int _314sdp = 0x7f0700ee;
    public static final int _315sdp = 0x7f0700ef;
    public static final int _316sdp = 0x7f0700f0;
    public static final int _317sdp = 0x7f0700f1;
    public static final int _318sdp = 0x7f0700f2;
    public static final int _319sdp = 0x7f0700f3;
    public static final int _31sdp = 0x7f0700f4;
    public static final int _320sdp = 0x7f0700f5;
    public static final int _321sdp = 0x7f0700f6;
    public static final int _322sdp = 0x7f0700f7;
    public static final int _323sdp = 0x7f0700f8;
    public static final int _324sdp = 0x7f0700f9;
    public static final int _325sdp = 0x7f0700fa;
    public static final int _326sdp = 0x7f0700fb;
    public static final int _327sdp = 0x7f0700fc;
    public static final int _328sdp = 0x7f0700fd;
    public static final int _329sdp = 0x7f0700fe;
    public static final int _32sdp = 0x7f0700ff;
    public static final int _330sdp = 0x7f070100;
    public static final int _331sdp = 0x7f070101;
    public static final int _332sdp = 0x7f070102;
    public static final int _333sdp = 0x7f070103;
    public static final int _334sdp = 0x7f070104;
    public static final int _335sdp = 0x7f070105;
    public static final int _336sdp = 0x7f070106;
    public static final int _337sdp = 0x7f070107;
    public static final int _338sdp = 0x7f070108;
    public static final int _339sdp = 0x7f070109;
    public static final int _33sdp = 0x7f07010a;
    public static final int _340sdp = 0x7f07010b;
    public static final int _341sdp = 0x7f07010c;
    public static final int _342sdp = 0x7f07010d;
    public static final int _343sdp = 0x7f07010e;
    public static final int _344sdp = 0x7f07010f;
    public static final int _345sdp = 0x7f070110;
    public static final int _346sdp = 0x7f070111;
    public static final int _347sdp = 0x7f070112;
    public static final int _348sdp = 0x7f070113;
    public static final int _349sdp = 0x7f070114;
    public static final int _34sdp = 0x7f070115;
    public static final int _350sdp = 0x7f070116;
    public static final int _351sdp = 0x7f070117;
    public static final int _352sdp = 0x7f070118;
    public static final int _353sdp = 0x7f070119;
    public static final int _354sdp = 0x7f07011a;
    public static final int _355sdp = 0x7f07011b;
    public static final int _356sdp = 0x7f07011c;
    public static final int _357sdp = 0x7f07011d;
    public static final int _358sdp = 0x7f07011e;
    public static final int _359sdp = 0x7f07011f;
    public static final int _35sdp = 0x7f070120;
    public static final int _360sdp = 0x7f070121;
    public static final int _361sdp = 0x7f070122;
    public static final int _362sdp = 0x7f070123;
    public static final int _363sdp = 0x7f070124;
    public static final int _364sdp = 0x7f070125;
    public static final int _365sdp = 0x7f070126;
    public static final int _366sdp = 0x7f070127;
    public static final int _367sdp = 0x7f070128;
    public static final int _368sdp = 0x7f070129;
    public static final int _369sdp = 0x7f07012a;
    public static final int _36sdp = 0x7f07012b;
    public static final int _370sdp = 0x7f07012c;
    public static final int _371sdp = 0x7f07012d;
    public static final int _372sdp = 0x7f07012e;
    public static final int _373sdp = 0x7f07012f;
    public static final int _374sdp = 0x7f070130;
    public static final int _375sdp = 0x7f070131;
    public static final int _376sdp = 0x7f070132;
    public static final int _377sdp = 0x7f070133;
    public static final int _378sdp = 0x7f070134;
    public static final int _379sdp = 0x7f070135;
    public static final int _37sdp = 0x7f070136;
    public static final int _380sdp = 0x7f070137;
    public static final int _381sdp = 0x7f070138;
    public static final int _382sdp = 0x7f070139;
    public static final int _383sdp = 0x7f07013a;
    public static final int _384sdp = 0x7f07013b;
    public static final int _385sdp = 0x7f07013c;
    public static final int _386sdp = 0x7f07013d;
    public static final int _387sdp = 0x7f07013e;
    public static final int _388sdp = 0x7f07013f;
    public static final int _389sdp = 0x7f070140;
    public static final int _38sdp = 0x7f070141;
    public static final int _390sdp = 0x7f070142;
    public static final int _391sdp = 0x7f070143;
    public static final int _392sdp = 0x7f070144;
    public static final int _393sdp = 0x7f070145;
    public static final int _394sdp = 0x7f070146;
    public static final int _395sdp = 0x7f070147;
    public static final int _396sdp = 0x7f070148;
    public static final int _397sdp = 0x7f070149;
    public static final int _398sdp = 0x7f07014a;
    public static final int _399sdp = 0x7f07014b;
    public static final int _39sdp = 0x7f07014c;
    /**
     * Ends the "_3" family, with the low half at 0x014d, which is 333. Continuing the
     * 111-per-family step, the single-digit names sit at 111, 222, 333 and 444. This holds only
     * for leading digits 1 to 5, whose families include a complete set of hundreds.
     */
    public static final int _3sdp = 0x7f07014d;
    /**
     * Start of the "_4" family, with the low half at 0x014e, which is 334. Handles are only keys;
     * the size for a key is resolved at run time by a Resources getter for the current screen. The
     * same handle can therefore yield different pixel counts on different devices or
     * configurations.
     */
    public static final int _400sdp = 0x7f07014e;
    public static final int _401sdp = 0x7f07014f;
    public static final int _402sdp = 0x7f070150;
    public static final int _403sdp = 0x7f070151;
    public static final int _404sdp = 0x7f070152;
    public static final int _405sdp = 0x7f070153;
    public static final int _406sdp = 0x7f070154;
    public static final int _407sdp = 0x7f070155;
    public static final int _408sdp = 0x7f070156;
    public static final int _409sdp = 0x7f070157;
    public static final int _40sdp = 0x7f070158;
    public static final int _410sdp = 0x7f070159;
    public static final int _411sdp = 0x7f07015a;
    public static final int _412sdp = 0x7f07015b;
    public static final int _413sdp = 0x7f07015c;
    public static final int _414sdp = 0x7f07015d;
    public static final int _415sdp = 0x7f07015e;
    public static final int _416sdp = 0x7f07015f;
    public static final int _417sdp = 0x7f070160;
    public static final int _418sdp = 0x7f070161;
    public static final int _419sdp = 0x7f070162;
    public static final int _41sdp = 0x7f070163;
    public static final int _420sdp = 0x7f070164;
    public static final int _421sdp = 0x7f070165;
    public static final int _422sdp = 0x7f070166;
    public static final int _423sdp = 0x7f070167;
    public static final int _424sdp = 0x7f070168;
    public static final int _425sdp = 0x7f070169;
    public static final int _426sdp = 0x7f07016a;
    public static final int _427sdp = 0x7f07016b;
    public static final int _428sdp = 0x7f07016c;
    public static final int _429sdp = 0x7f07016d;
    public static final int _42sdp = 0x7f07016e;
    public static final int _430sdp = 0x7f07016f;
    public static final int _431sdp = 0x7f070170;
    public static final int _432sdp = 0x7f070171;
    public static final int _433sdp = 0x7f070172;
    public static final int _434sdp = 0x7f070173;
    public static final int _435sdp = 0x7f070174;
    public static final int _436sdp = 0x7f070175;
    public static final int _437sdp = 0x7f070176;
    public static final int _438sdp = 0x7f070177;
    public static final int _439sdp = 0x7f070178;
    public static final int _43sdp = 0x7f070179;
    public static final int _440sdp = 0x7f07017a;
    public static final int _441sdp = 0x7f07017b;
    public static final int _442sdp = 0x7f07017c;
    public static final int _443sdp = 0x7f07017d;
    public static final int _444sdp = 0x7f07017e;
    public static final int _445sdp = 0x7f07017f;
    public static final int _446sdp = 0x7f070180;
    public static final int _447sdp = 0x7f070181;
    public static final int _448sdp = 0x7f070182;
    public static final int _449sdp = 0x7f070183;
    public static final int _44sdp = 0x7f070184;
    public static final int _450sdp = 0x7f070185;
    public static final int _451sdp = 0x7f070186;
    public static final int _452sdp = 0x7f070187;
    public static final int _453sdp = 0x7f070188;
    public static final int _454sdp = 0x7f070189;
    public static final int _455sdp = 0x7f07018a;
    public static final int _456sdp = 0x7f07018b;
    public static final int _457sdp = 0x7f07018c;
    public static final int _458sdp = 0x7f07018d;
    public static final int _459sdp = 0x7f07018e;
    public static final int _45sdp = 0x7f07018f;
    public static final int _460sdp = 0x7f070190;
    public static final int _461sdp = 0x7f070191;
    public static final int _462sdp = 0x7f070192;
    public static final int _463sdp = 0x7f070193;
    public static final int _464sdp = 0x7f070194;
    public static final int _465sdp = 0x7f070195;
    public static final int _466sdp = 0x7f070196;
    public static final int _467sdp = 0x7f070197;
    public static final int _468sdp = 0x7f070198;
    public static final int _469sdp = 0x7f070199;
    public static final int _46sdp = 0x7f07019a;
    public static final int _470sdp = 0x7f07019b;
    public static final int _471sdp = 0x7f07019c;
    public static final int _472sdp = 0x7f07019d;
    public static final int _473sdp = 0x7f07019e;
    public static final int _474sdp = 0x7f07019f;
    public static final int _475sdp = 0x7f0701a0;
    public static final int _476sdp = 0x7f0701a1;
    public static final int _477sdp = 0x7f0701a2;
    public static final int _478sdp = 0x7f0701a3;
    public static final int _479sdp = 0x7f0701a4;
    public static final int _47sdp = 0x7f0701a5;
    public static final int _480sdp = 0x7f0701a6;
    public static final int _481sdp = 0x7f0701a7;
    public static final int _482sdp = 0x7f0701a8;
    public static final int _483sdp = 0x7f0701a9;
    public static final int _484sdp = 0x7f0701aa;
    public static final int _485sdp = 0x7f0701ab;
    public static final int _486sdp = 0x7f0701ac;
    public static final int _487sdp = 0x7f0701ad;
    public static final int _488sdp = 0x7f0701ae;
    public static final int _489sdp = 0x7f0701af;
    public static final int _48sdp = 0x7f0701b0;
    public static final int _490sdp = 0x7f0701b1;
    public static final int _491sdp = 0x7f0701b2;
    public static final int _492sdp = 0x7f0701b3;
    public static final int _493sdp = 0x7f0701b4;
    public static final int _494sdp = 0x7f0701b5;
    public static final int _495sdp = 0x7f0701b6;
    public static final int _496sdp = 0x7f0701b7;
    public static final int _497sdp = 0x7f0701b8;
    public static final int _498sdp = 0x7f0701b9;
    public static final int _499sdp = 0x7f0701ba;
    public static final int _49sdp = 0x7f0701bb;
    /**
     * Low half 0x01bc, which is 444, closing the "_4" family. When a view needs an int pixel size,
     * pass this handle to Resources.getDimensionPixelSize. That call rounds to an integer and
     * gives at least one pixel for any non-zero size. getDimensionPixelOffset truncates instead,
     * and getDimension returns an unrounded float.
     */
    public static final int _4sdp = 0x7f0701bc;
    /**
     * The "_5" family starts at 0x01bd, which is 445. Names from here through _5sdp follow the
     * same eleven-per-block text ordering, so _500sdp through _509sdp precede _50sdp. _510sdp
     * follows it.
     */
    public static final int _500sdp = 0x7f0701bd;
    public static final int _501sdp = 0x7f0701be;
    public static final int _502sdp = 0x7f0701bf;
    public static final int _503sdp = 0x7f0701c0;
    public static final int _504sdp = 0x7f0701c1;
    public static final int _505sdp = 0x7f0701c2;
    public static final int _506sdp = 0x7f0701c3;
    public static final int _507sdp = 0x7f0701c4;
    public static final int _508sdp = 0x7f0701c5;
    public static final int _509sdp = 0x7f0701c6;
    public static final int _50sdp = 0x7f0701c7;
    public static final int _510sdp = 0x7f0701c8;
    public static final int _511sdp = 0x7f0701c9;
    public static final int _512sdp = 0x7f0701ca;
    public static final int _513sdp = 0x7f0701cb;
    public static final int _514sdp = 0x7f0701cc;
    public static final int _515sdp = 0x7f0701cd;
    public static final int _516sdp = 0x7f0701ce;
    public static final int _517sdp = 0x7f0701cf;
    public static final int _518sdp = 0x7f0701d0;
    public static final int _519sdp = 0x7f0701d1;
    public static final int _51sdp = 0x7f0701d2;
    public static final int _520sdp = 0x7f0701d3;
    public static final int _521sdp = 0x7f0701d4;
    public static final int _522sdp = 0x7f0701d5;
    public static final int _523sdp = 0x7f0701d6;
    public static final int _524sdp = 0x7f0701d7;
    public static final int _525sdp = 0x7f0701d8;
    public static final int _526sdp = 0x7f0701d9;
    public static final int _527sdp = 0x7f0701da;
    public static final int _528sdp = 0x7f0701db;
    public static final int _529sdp = 0x7f0701dc;
    public static final int _52sdp = 0x7f0701dd;
    public static final int _530sdp = 0x7f0701de;
    public static final int _531sdp = 0x7f0701df;
    public static final int _532sdp = 0x7f0701e0;
    public static final int _533sdp = 0x7f0701e1;
    public static final int _534sdp = 0x7f0701e2;
    public static final int _535sdp = 0x7f0701e3;
    public static final int _536sdp = 0x7f0701e4;
    public static final int _537sdp = 0x7f0701e5;
    public static final int _538sdp = 0x7f0701e6;
    public static final int _539sdp = 0x7f0701e7;
    public static final int _53sdp = 0x7f0701e8;
    public static final int _540sdp = 0x7f0701e9;
    public static final int _541sdp = 0x7f0701ea;
    public static final int _542sdp = 0x7f0701eb;
    public static final int _543sdp = 0x7f0701ec;
    public static final int _544sdp = 0x7f0701ed;
    public static final int _545sdp = 0x7f0701ee;
    public static final int _546sdp = 0x7f0701ef;
    public static final int _547sdp = 0x7f0701f0;
    public static final int _548sdp = 0x7f0701f1;
    public static final int _549sdp = 0x7f0701f2;
    public static final int _54sdp = 0x7f0701f3;
    public static final int _550sdp = 0x7f0701f4;
    public static final int _551sdp = 0x7f0701f5;
    public static final int _552sdp = 0x7f0701f6;
    public static final int _553sdp = 0x7f0701f7;
    public static final int _554sdp = 0x7f0701f8;
    public static final int _555sdp = 0x7f0701f9;
    public static final int _556sdp = 0x7f0701fa;
    public static final int _557sdp = 0x7f0701fb;
    public static final int _558sdp = 0x7f0701fc;
    public static final int _559sdp = 0x7f0701fd;
    public static final int _55sdp = 0x7f0701fe;
    public static final int _560sdp = 0x7f0701ff;
    public static final int _561sdp = 0x7f070200;
    public static final int _562sdp = 0x7f070201;
    public static final int _563sdp = 0x7f070202;
    public static final int _564sdp = 0x7f070203;
    public static final int _565sdp = 0x7f070204;
    public static final int _566sdp = 0x7f070205;
    public static final int _567sdp = 0x7f070206;
    public static final int _568sdp = 0x7f070207;
    public static final int _569sdp = 0x7f070208;
    public static final int _56sdp = 0x7f070209;
    public static final int _570sdp = 0x7f07020a;
    public static final int _571sdp = 0x7f07020b;
    public static final int _572sdp = 0x7f07020c;
    public static final int _573sdp = 0x7f07020d;
    public static final int _574sdp = 0x7f07020e;
    public static final int _575sdp = 0x7f07020f;
    public static final int _576sdp = 0x7f070210;
    public static final int _577sdp = 0x7f070211;
    public static final int _578sdp = 0x7f070212;
    public static final int _579sdp = 0x7f070213;
    public static final int _57sdp = 0x7f070214;
    public static final int _580sdp = 0x7f070215;
    public static final int _581sdp = 0x7f070216;
    public static final int _582sdp = 0x7f070217;
    public static final int _583sdp = 0x7f070218;
    public static final int _584sdp = 0x7f070219;
    public static final int _585sdp = 0x7f07021a;
    public static final int _586sdp = 0x7f07021b;
    public static final int _587sdp = 0x7f07021c;
    public static final int _588sdp = 0x7f07021d;
    public static final int _589sdp = 0x7f07021e;
    public static final int _58sdp = 0x7f07021f;
    public static final int _590sdp = 0x7f070220;
    public static final int _591sdp = 0x7f070221;
    public static final int _592sdp = 0x7f070222;
    public static final int _593sdp = 0x7f070223;
    public static final int _594sdp = 0x7f070224;
    public static final int _595sdp = 0x7f070225;
    public static final int _596sdp = 0x7f070226;
    public static final int _597sdp = 0x7f070227;
    public static final int _598sdp = 0x7f070228;
    public static final int _599sdp = 0x7f070229;
    public static final int _59sdp = 0x7f07022a;
    /**
     * Low half 0x022b, which is 555, the last full 111-id family. The next family is far shorter
     * because it holds only one three-digit name. The neat multiples of 111 stop after this field.
     */
    public static final int _5sdp = 0x7f07022b;
    /**
     * The only three-digit name with leading digit 6, at 0x022c, which is 556. "_600sdp" sorts
     * before "_60sdp" because, after "_60", '0' (0x30) is less than 's' (0x73). No name in this
     * group runs past six hundred, so this is the largest numeric name in the numeric run.
     */
    public static final int _600sdp = 0x7f07022c;
    /**
     * With no _601sdp to _609sdp, this block is only two ids long: _600sdp and then _60sdp at
     * 0x022d, which is 557. From here each block from 60 to 69 holds just one name. The two-digit
     * names follow one another directly.
     */
    public static final int _60sdp = 0x7f07022d;
    public static final int _61sdp = 0x7f07022e;
    public static final int _62sdp = 0x7f07022f;
    public static final int _63sdp = 0x7f070230;
    public static final int _64sdp = 0x7f070231;
    public static final int _65sdp = 0x7f070232;
    public static final int _66sdp = 0x7f070233;
    public static final int _67sdp = 0x7f070234;
    public static final int _68sdp = 0x7f070235;
    public static final int _69sdp = 0x7f070236;
    /**
     * The single-digit six sorts after _69sdp, at 0x0237, which is 567. That is 12 past _600sdp at
     * 556: _60sdp to _69sdp make ten, and this is the eleventh. The 111-id spacing no longer
     * applies.
     */
    public static final int _6sdp = 0x7f070237;
    /**
     * From 70 upward only two-digit and single-digit names remain, so each leading digit now takes
     * eleven ids. Here the ten names _70sdp to _79sdp come first, then _7sdp. Its low half is
     * 0x0238, which is 568.
     */
    public static final int _70sdp = 0x7f070238;
    public static final int _71sdp = 0x7f070239;
    public static final int _72sdp = 0x7f07023a;
    public static final int _73sdp = 0x7f07023b;
    public static final int _74sdp = 0x7f07023c;
    public static final int _75sdp = 0x7f07023d;
    public static final int _76sdp = 0x7f07023e;
    public static final int _77sdp = 0x7f07023f;
    public static final int _78sdp = 0x7f070240;
    public static final int _79sdp = 0x7f070241;
    /**
     * Low half 0x0242, which is 578, eleven past _6sdp at 567. "_79sdp" versus "_7sdp" differs at
     * '9' against 's', which keeps the single-digit name last in its family.
     */
    public static final int _7sdp = 0x7f070242;
    public static final int _80sdp = 0x7f070243;
    public static final int _81sdp = 0x7f070244;
    public static final int _82sdp = 0x7f070245;
    public static final int _83sdp = 0x7f070246;
    public static final int _84sdp = 0x7f070247;
    public static final int _85sdp = 0x7f070248;
    public static final int _86sdp = 0x7f070249;
    public static final int _87sdp = 0x7f07024a;
    public static final int _88sdp = 0x7f07024b;
    public static final int _89sdp = 0x7f07024c;
    /**
     * Low half 0x024d, which is 589, again eleven past _7sdp. These handles are distinct ints, so
     * each one identifies at most one resource and a switch over them never has colliding cases.
     */
    public static final int _8sdp = 0x7f07024d;
    public static final int _90sdp = 0x7f07024e;
    public static final int _91sdp = 0x7f07024f;
    public static final int _92sdp = 0x7f070250;
    public static final int _93sdp = 0x7f070251;
    public static final int _94sdp = 0x7f070252;
    public static final int _95sdp = 0x7f070253;
    public static final int _96sdp = 0x7f070254;
    public static final int _97sdp = 0x7f070255;
    public static final int _98sdp = 0x7f070256;
    public static final int _99sdp = 0x7f070257;
    /**
     * Last numeric positive name, with the low half at 0x0258, which is 600. Counting from index
     * 0, this is the 601st field. The positive numeric run covers the 600 names from _1sdp to
     * _600sdp, taking indices 1 through 600.
     */
    public static final int _9sdp = 0x7f070258;
    /**
     * The "_minus" run starts at 0x0259, which is 601. 'm' (0x6D) sorts after every digit (0x30 to
     * 0x39), so the whole run follows all the numeric names. Within it the same text ordering
     * applies: _minus10sdp precedes _minus1sdp.
     */
    public static final int _minus10sdp = 0x7f070259;
    public static final int _minus11sdp = 0x7f07025a;
    public static final int _minus12sdp = 0x7f07025b;
    public static final int _minus13sdp = 0x7f07025c;
    public static final int _minus14sdp = 0x7f07025d;
    public static final int _minus15sdp = 0x7f07025e;
    public static final int _minus16sdp = 0x7f07025f;
    public static final int _minus17sdp = 0x7f070260;
    public static final int _minus18sdp = 0x7f070261;
    public static final int _minus19sdp = 0x7f070262;
    /**
     * "_minus19sdp" and "_minus1sdp" differ first at '9' against 's', so the single-digit name
     * closes its block. Its low half is 0x0263, which is 611. That is ten after _minus10sdp at
     * 601, because this run has no three-digit names.
     */
    public static final int _minus1sdp = 0x7f070263;
    public static final int _minus20sdp = 0x7f070264;
    public static final int _minus21sdp = 0x7f070265;
    public static final int _minus22sdp = 0x7f070266;
    public static final int _minus23sdp = 0x7f070267;
    public static final int _minus24sdp = 0x7f070268;
    public static final int _minus25sdp = 0x7f070269;
    public static final int _minus26sdp = 0x7f07026a;
    public static final int _minus27sdp = 0x7f07026b;
    public static final int _minus28sdp = 0x7f07026c;
    public static final int _minus29sdp = 0x7f07026d;
    /**
     * Low half 0x026e, which is 622, eleven after _minus1sdp: _minus20sdp to _minus29sdp, then
     * this. Blocks in this run take eleven ids while all ten two-digit names exist.
     */
    public static final int _minus2sdp = 0x7f07026e;
    /**
     * "_minus30sdp" follows "_minus2sdp" because, after "_minus", '2' is less than '3'. Its low
     * half is 0x026f, which is 623. The reasoning matches the positive run, with the prefix
     * "_minus" in place of "_".
     */
    public static final int _minus30sdp = 0x7f07026f;
    public static final int _minus31sdp = 0x7f070270;
    public static final int _minus32sdp = 0x7f070271;
    public static final int _minus33sdp = 0x7f070272;
    public static final int _minus34sdp = 0x7f070273;
    public static final int _minus35sdp = 0x7f070274;
    public static final int _minus36sdp = 0x7f070275;
    public static final int _minus37sdp = 0x7f070276;
    public static final int _minus38sdp = 0x7f070277;
    public static final int _minus39sdp = 0x7f070278;
    public static final int _minus3sdp = 0x7f070279;
    public static final int _minus40sdp = 0x7f07027a;
    public static final int _minus41sdp = 0x7f07027b;
    public static final int _minus42sdp = 0x7f07027c;
    public static final int _minus43sdp = 0x7f07027d;
    public static final int _minus44sdp = 0x7f07027e;
    public static final int _minus45sdp = 0x7f07027f;
    public static final int _minus46sdp = 0x7f070280;
    public static final int _minus47sdp = 0x7f070281;
    public static final int _minus48sdp = 0x7f070282;
    public static final int _minus49sdp = 0x7f070283;
    public static final int _minus4sdp = 0x7f070284;
    public static final int _minus50sdp = 0x7f070285;
    public static final int _minus51sdp = 0x7f070286;
    public static final int _minus52sdp = 0x7f070287;
    public static final int _minus53sdp = 0x7f070288;
    public static final int _minus54sdp = 0x7f070289;
    public static final int _minus55sdp = 0x7f07028a;
    public static final int _minus56sdp = 0x7f07028b;
    public static final int _minus57sdp = 0x7f07028c;
    public static final int _minus58sdp = 0x7f07028d;
    public static final int _minus59sdp = 0x7f07028e;
    public static final int _minus5sdp = 0x7f07028f;
    /**
     * Only one two-digit name starts with 6 in this run. "_minus60sdp" sorts before "_minus6sdp"
     * because '0' (0x30) is less than 's' (0x73). Its low half is 0x0290, which is 656.
     */
    public static final int _minus60sdp = 0x7f070290;
    /**
     * Follows _minus60sdp directly, at 0x0291, which is 657. From here _minus7sdp, _minus8sdp and
     * _minus9sdp each take a single id, because no two-digit names in the seventies, eighties or
     * nineties exist in this run.
     */
    public static final int _minus6sdp = 0x7f070291;
    public static final int _minus7sdp = 0x7f070292;
    public static final int _minus8sdp = 0x7f070293;
    /**
     * Last of the "_minus" run, at 0x0294, which is 660. Sixty names occupy indices 601 to 660.
     * Together with the capitalised field and the 600 positive names, the numeric-style fields
     * fill indices 0 through 660.
     */
    public static final int _minus9sdp = 0x7f070294;
    /**
     * The "abc_" group begins at 0x0295, which is 661. 'a' (0x61) sorts after '_' (0x5F), so every
     * name starting with an underscore sorts before any lowercase name. Within the group, ordering
     * is again character by character across the full name.
     */
    public static final int abc_action_bar_content_inset_material = 0x7f070295;
    public static final int abc_action_bar_content_inset_with_nav = 0x7f070296;
    public static final int abc_action_bar_default_height_material = 0x7f070297;
    public static final int abc_action_bar_default_padding_end_material = 0x7f070298;
    public static final int abc_action_bar_default_padding_start_material = 0x7f070299;
    public static final int abc_action_bar_elevation_material = 0x7f07029a;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f07029b;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7f07029c;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7f07029d;
    public static final int abc_action_bar_progress_bar_size = 0x7f07029e;
    public static final int abc_action_bar_stacked_max_height = 0x7f07029f;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f0702a0;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f0702a1;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f0702a2;
    /**
     * "abc_action_button_" follows every "abc_action_bar_" name, because at the first difference
     * 'u' sorts after 'a'. Low half 0x02a3, which is 675. Readers scanning for a name can rely on
     * this strict alphabetical order.
     */
    public static final int abc_action_button_min_height_material = 0x7f0702a3;
    public static final int abc_action_button_min_width_material = 0x7f0702a4;
    public static final int abc_action_button_min_width_overflow_material = 0x7f0702a5;
    public static final int abc_alert_dialog_button_bar_height = 0x7f0702a6;
    public static final int abc_alert_dialog_button_dimen = 0x7f0702a7;
    public static final int abc_button_inset_horizontal_material = 0x7f0702a8;
    public static final int abc_button_inset_vertical_material = 0x7f0702a9;
    public static final int abc_button_padding_horizontal_material = 0x7f0702aa;
    public static final int abc_button_padding_vertical_material = 0x7f0702ab;
    /**
     * Not all names here are obviously lengths. Every field is still read through the same
     * dimension getters, because all of them sit in this one class and share the 0x7f07 high half.
     */
    public static final int abc_cascading_menus_min_smallest_width = 0x7f0702ac;
    public static final int abc_config_prefDialogWidth = 0x7f0702ad;
    public static final int abc_control_corner_material = 0x7f0702ae;
    public static final int abc_control_inset_material = 0x7f0702af;
    public static final int abc_control_padding_material = 0x7f0702b0;
    public static final int abc_dialog_fixed_height_major = 0x7f0702b1;
    public static final int abc_dialog_fixed_height_minor = 0x7f0702b2;
    public static final int abc_dialog_fixed_width_major = 0x7f0702b3;
    public static final int abc_dialog_fixed_width_minor = 0x7f0702b4;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f0702b5;
    public static final int abc_dialog_list_padding_top_no_title = 0x7f0702b6;
    public static final int abc_dialog_min_width_major = 0x7f0702b7;
    public static final int abc_dialog_min_width_minor = 0x7f0702b8;
    public static final int abc_dialog_padding_material = 0x7f0702b9;
    public static final int abc_dialog_padding_top_material = 0x7f0702ba;
    public static final int abc_dialog_title_divider_material = 0x7f0702bb;
    public static final int abc_disabled_alpha_material_dark = 0x7f0702bc;
    public static final int abc_disabled_alpha_material_light = 0x7f0702bd;
    public static final int abc_dropdownitem_icon_width = 0x7f0702be;
    public static final int abc_dropdownitem_text_padding_left = 0x7f0702bf;
    public static final int abc_dropdownitem_text_padding_right = 0x7f0702c0;
    public static final int abc_edit_text_inset_bottom_material = 0x7f0702c1;
    public static final int abc_edit_text_inset_horizontal_material = 0x7f0702c2;
    public static final int abc_edit_text_inset_top_material = 0x7f0702c3;
    public static final int abc_floating_window_z = 0x7f0702c4;
    public static final int abc_list_item_padding_horizontal_material = 0x7f0702c5;
    public static final int abc_panel_menu_list_width = 0x7f0702c6;
    public static final int abc_progress_bar_height_material = 0x7f0702c7;
    public static final int abc_search_view_preferred_height = 0x7f0702c8;
    public static final int abc_search_view_preferred_width = 0x7f0702c9;
    public static final int abc_seekbar_track_background_height_material = 0x7f0702ca;
    public static final int abc_seekbar_track_progress_height_material = 0x7f0702cb;
    public static final int abc_select_dialog_padding_start_material = 0x7f0702cc;
    public static final int abc_switch_padding = 0x7f0702cd;
    public static final int abc_text_size_body_1_material = 0x7f0702ce;
    public static final int abc_text_size_body_2_material = 0x7f0702cf;
    public static final int abc_text_size_button_material = 0x7f0702d0;
    public static final int abc_text_size_caption_material = 0x7f0702d1;
    public static final int abc_text_size_display_1_material = 0x7f0702d2;
    public static final int abc_text_size_display_2_material = 0x7f0702d3;
    public static final int abc_text_size_display_3_material = 0x7f0702d4;
    public static final int abc_text_size_display_4_material = 0x7f0702d5;
    public static final int abc_text_size_headline_material = 0x7f0702d6;
    public static final int abc_text_size_large_material = 0x7f0702d7;
    public static final int abc_text_size_medium_material = 0x7f0702d8;
    public static final int abc_text_size_menu_header_material = 0x7f0702d9;
    public static final int abc_text_size_menu_material = 0x7f0702da;
    public static final int abc_text_size_small_material = 0x7f0702db;
    public static final int abc_text_size_subhead_material = 0x7f0702dc;
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f0702dd;
    public static final int abc_text_size_title_material = 0x7f0702de;
    public static final int abc_text_size_title_material_toolbar = 0x7f0702df;
    /**
     * "abc_" and "activity_" share only 'a'. 'b' (0x62) sorts before 'c' (0x63), so all "abc_"
     * names come first and this field follows them at 0x02e0, which is 736.
     */
    public static final int activity_horizontal_margin = 0x7f0702e0;
    public static final int activity_total_margin = 0x7f0702e1;
    public static final int add_address_vertical_margin = 0x7f0702e2;
    public static final int add_card_element_vertical_margin = 0x7f0702e3;
    public static final int add_card_expiry_middle_margin = 0x7f0702e4;
    public static final int add_card_total_margin = 0x7f0702e5;
    public static final int add_payment_method_vertical_padding = 0x7f0702e6;
    public static final int admin_noti_tb_margin = 0x7f0702e7;
    /**
     * A one-letter change in the prefix moves a name between groups: "admin_" sorts before this
     * name because 'd' is less than 'n' at the second character. Low half 0x02e8, which is 744.
     */
    public static final int android_pay_button_layout_margin = 0x7f0702e8;
    public static final int android_pay_button_separation = 0x7f0702e9;
    public static final int android_pay_confirmation_margin = 0x7f0702ea;
    public static final int audio_icon_size = 0x7f0702eb;
    public static final int browser_actions_context_menu_max_width = 0x7f0702ec;
    public static final int browser_actions_context_menu_min_padding = 0x7f0702ed;
    /**
     * The "bt_" group starts at 0x02ee, which is 750. Within it "bt_add_" precedes "bt_choose_"
     * because 'a' is less than 'c'. It also ends before "button_", because "bt" against "bu"
     * differs at 't' against 'u'.
     */
    public static final int bt_add_payment_method_view_radius = 0x7f0702ee;
    public static final int bt_choose_existing_payment_label_padding_top = 0x7f0702ef;
    public static final int bt_choose_new_payment_label_padding_top = 0x7f0702f0;
    public static final int bt_default_item_height = 0x7f0702f1;
    public static final int bt_default_small_text_size = 0x7f0702f2;
    public static final int bt_default_text_size = 0x7f0702f3;
    public static final int bt_edit_text_icon_padding = 0x7f0702f4;
    public static final int bt_expiration_date_item_selected_background_radius = 0x7f0702f5;
    public static final int bt_expiration_date_item_text_size = 0x7f0702f6;
    public static final int bt_expiration_date_sheet_height = 0x7f0702f7;
    public static final int bt_expiration_date_sheet_label_padding_bottom = 0x7f0702f8;
    public static final int bt_expiration_date_sheet_label_padding_top = 0x7f0702f9;
    public static final int bt_expiration_date_sheet_left_right_margin = 0x7f0702fa;
    public static final int bt_expiration_date_sheet_top_bottom_margin = 0x7f0702fb;
    public static final int bt_form_appswitch_button_size = 0x7f0702fc;
    public static final int bt_form_field_padding = 0x7f0702fd;
    public static final int bt_form_padding = 0x7f0702fe;
    /**
     * An example of the within-group ordering: "bt_full_width" falls between "bt_form_padding" and
     * "bt_header_container_height". 'f' equals 'f', then 'u' sorts after 'o', and 'h' sorts after
     * 'f'. Its low half is 0x02ff, which is 767.
     */
    public static final int bt_full_width = 0x7f0702ff;
    public static final int bt_header_container_height = 0x7f070300;
    public static final int bt_input_text_size = 0x7f070301;
    public static final int bt_margin = 0x7f070302;
    public static final int bt_mobile_number_explanation_padding = 0x7f070303;
    public static final int bt_no_edit_text_icon_padding = 0x7f070304;
    public static final int bt_payment_label_padding_bottom = 0x7f070305;
    public static final int bt_payment_method_border_width = 0x7f070306;
    public static final int bt_payment_method_button_divider_height = 0x7f070307;
    public static final int bt_payment_method_button_divider_width = 0x7f070308;
    public static final int bt_payment_method_button_height = 0x7f070309;
    public static final int bt_payment_method_button_type_padding = 0x7f07030a;
    public static final int bt_payment_method_card_height = 0x7f07030b;
    public static final int bt_payment_method_card_margin = 0x7f07030c;
    public static final int bt_payment_method_card_width = 0x7f07030d;
    public static final int bt_payment_method_description_padding = 0x7f07030e;
    public static final int bt_payment_method_item_padding = 0x7f07030f;
    public static final int bt_progress_bar_diameter = 0x7f070310;
    /**
     * Follows the whole "bt_" group because "bt" against "bu" differs at 't' against 'u'. Its low
     * half is 0x0311, which is 785. Sizes that look related are not guaranteed to have
     * neighbouring handles.
     */
    public static final int button_next_height = 0x7f070311;
    public static final int card_cvc_initial_margin = 0x7f070312;
    public static final int card_expiry_initial_margin = 0x7f070313;
    public static final int card_icon_multiline_padding = 0x7f070314;
    public static final int card_icon_multiline_padding_bottom = 0x7f070315;
    public static final int card_icon_multiline_width = 0x7f070316;
    public static final int card_icon_padding = 0x7f070317;
    /**
     * "card_widget_min_width" comes before "cardview_" names: after "card", '_' (0x5F) sorts
     * before 'v' (0x76). The underscore therefore keeps every "card_" entry ahead of the
     * "cardview" entries.
     */
    public static final int card_widget_min_width = 0x7f070318;
    public static final int cardview_compat_inset_shadow = 0x7f070319;
    public static final int cardview_default_elevation = 0x7f07031a;
    public static final int cardview_default_radius = 0x7f07031b;
    /**
     * A prefix group of sixteen names, from 0x031c to 0x032b. "compat_" names follow it because
     * "com_" against "comp" differs at '_' (0x5F) against 'p' (0x70), and '_' is smaller.
     */
    public static final int com_facebook_auth_dialog_corner_radius = 0x7f07031c;
    public static final int com_facebook_auth_dialog_corner_radius_oversized = 0x7f07031d;
    public static final int com_facebook_button_corner_radius = 0x7f07031e;
    public static final int com_facebook_button_login_corner_radius = 0x7f07031f;
    public static final int com_facebook_likeboxcountview_border_radius = 0x7f070320;
    public static final int com_facebook_likeboxcountview_border_width = 0x7f070321;
    public static final int com_facebook_likeboxcountview_caret_height = 0x7f070322;
    public static final int com_facebook_likeboxcountview_caret_width = 0x7f070323;
    public static final int com_facebook_likeboxcountview_text_padding = 0x7f070324;
    public static final int com_facebook_likeboxcountview_text_size = 0x7f070325;
    public static final int com_facebook_likeview_edge_padding = 0x7f070326;
    public static final int com_facebook_likeview_internal_padding = 0x7f070327;
    public static final int com_facebook_likeview_text_size = 0x7f070328;
    public static final int com_facebook_profilepictureview_preset_size_large = 0x7f070329;
    public static final int com_facebook_profilepictureview_preset_size_normal = 0x7f07032a;
    public static final int com_facebook_profilepictureview_preset_size_small = 0x7f07032b;
    public static final int compat_button_inset_horizontal_material = 0x7f07032c;
    public static final int compat_button_inset_vertical_material = 0x7f07032d;
    public static final int compat_button_padding_horizontal_material = 0x7f07032e;
    public static final int compat_button_padding_vertical_material = 0x7f07032f;
    public static final int compat_control_corner_material = 0x7f070330;
    /**
     * The "design_" group runs from 0x0331 to 0x0356. Reading one of its sizes through Resources
     * throws Resources.NotFoundException if the running resource table has no entry for the
     * handle. Handles obtained from this class rather than typed as literals keep that lookup in
     * step with the build.
     */
    public static final int design_appbar_elevation = 0x7f070331;
    public static final int design_bottom_navigation_active_item_max_width = 0x7f070332;
    public static final int design_bottom_navigation_active_text_size = 0x7f070333;
    public static final int design_bottom_navigation_elevation = 0x7f070334;
    public static final int design_bottom_navigation_height = 0x7f070335;
    public static final int design_bottom_navigation_item_max_width = 0x7f070336;
    public static final int design_bottom_navigation_item_min_width = 0x7f070337;
    public static final int design_bottom_navigation_margin = 0x7f070338;
    public static final int design_bottom_navigation_shadow_height = 0x7f070339;
    public static final int design_bottom_navigation_text_size = 0x7f07033a;
    public static final int design_bottom_sheet_modal_elevation = 0x7f07033b;
    public static final int design_bottom_sheet_peek_height_min = 0x7f07033c;
    public static final int design_fab_border_width = 0x7f07033d;
    public static final int design_fab_elevation = 0x7f07033e;
    public static final int design_fab_image_size = 0x7f07033f;
    public static final int design_fab_size_mini = 0x7f070340;
    public static final int design_fab_size_normal = 0x7f070341;
    public static final int design_fab_translation_z_pressed = 0x7f070342;
    public static final int design_navigation_elevation = 0x7f070343;
    public static final int design_navigation_icon_padding = 0x7f070344;
    public static final int design_navigation_icon_size = 0x7f070345;
    public static final int design_navigation_max_width = 0x7f070346;
    public static final int design_navigation_padding_bottom = 0x7f070347;
    public static final int design_navigation_separator_vertical_padding = 0x7f070348;
    public static final int design_snackbar_action_inline_max_width = 0x7f070349;
    public static final int design_snackbar_background_corner_radius = 0x7f07034a;
    public static final int design_snackbar_elevation = 0x7f07034b;
    public static final int design_snackbar_extra_spacing_horizontal = 0x7f07034c;
    public static final int design_snackbar_max_width = 0x7f07034d;
    public static final int design_snackbar_min_width = 0x7f07034e;
    public static final int design_snackbar_padding_horizontal = 0x7f07034f;
    public static final int design_snackbar_padding_vertical = 0x7f070350;
    public static final int design_snackbar_padding_vertical_2lines = 0x7f070351;
    public static final int design_snackbar_text_size = 0x7f070352;
    public static final int design_tab_max_width = 0x7f070353;
    public static final int design_tab_scrollable_min_width = 0x7f070354;
    public static final int design_tab_text_size = 0x7f070355;
    public static final int design_tab_text_size_2line = 0x7f070356;
    /**
     * "design_" against "disabled_" differs at the second letter, 'e' against 'i', so this name
     * follows the design group. Low half 0x0357, which is 855.
     */
    public static final int disabled_alpha_material_dark = 0x7f070357;
    public static final int disabled_alpha_material_light = 0x7f070358;
    public static final int edittext_height = 0x7f070359;
    /**
     * The double-underscore names sort ahead of "fastscroll_default_thickness". After
     * "fastscroll_", the next character '_' (0x5F) is compared with 'd' (0x64), so every
     * "fastscroll__" entry comes first.
     */
    public static final int fastscroll__bubble_corner = 0x7f07035a;
    public static final int fastscroll__bubble_size = 0x7f07035b;
    public static final int fastscroll__handle_clickable_width = 0x7f07035c;
    public static final int fastscroll__handle_corner = 0x7f07035d;
    public static final int fastscroll__handle_height = 0x7f07035e;
    public static final int fastscroll__handle_inset = 0x7f07035f;
    public static final int fastscroll__handle_padding = 0x7f070360;
    public static final int fastscroll__handle_width = 0x7f070361;
    public static final int fastscroll_default_thickness = 0x7f070362;
    public static final int fastscroll_margin = 0x7f070363;
    public static final int fastscroll_minimum_range = 0x7f070364;
    public static final int google_1x = 0x7f070365;
    public static final int grid_line = 0x7f070366;
    /**
     * Names carrying size words are ordered alphabetically, not by magnitude: "height_large", then
     * "height_large_medium", then "height_xlarge". A name that is a prefix of another always sorts
     * first. Do not infer relative size from adjacent handles.
     */
    public static final int height_large = 0x7f070367;
    public static final int height_large_medium = 0x7f070368;
    public static final int height_xlarge = 0x7f070369;
    /**
     * "highlight_" follows "height_" because after 'h' the second character 'i' sorts after 'e'.
     * "hint_" names follow "highlight_" because 'n' sorts after 'g' at the third character.
     */
    public static final int highlight_alpha_material_colored = 0x7f07036a;
    public static final int highlight_alpha_material_dark = 0x7f07036b;
    public static final int highlight_alpha_material_light = 0x7f07036c;
    public static final int hint_alpha_material_dark = 0x7f07036d;
    public static final int hint_alpha_material_light = 0x7f07036e;
    public static final int hint_pressed_alpha_material_dark = 0x7f07036f;
    public static final int hint_pressed_alpha_material_light = 0x7f070370;
    /**
     * Lowercase names starting with 'i' resume here, far from the capitalised field at the very
     * top. Only character codes decide position, and uppercase letters sort before underscore and
     * lowercase.
     */
    public static final int instabug_actionbar_height = 0x7f070371;
    public static final int instabug_attachment_placeholder_margin = 0x7f070372;
    public static final int instabug_bottom_sheet_padding = 0x7f070373;
    public static final int instabug_button_text_size = 0x7f070374;
    public static final int instabug_chat_item_avatar_size = 0x7f070375;
    public static final int instabug_container_padding = 0x7f070376;
    public static final int instabug_date_text_size = 0x7f070377;
    public static final int instabug_dialog_container_padding = 0x7f070378;
    public static final int instabug_dialog_padding_left_right = 0x7f070379;
    public static final int instabug_dialog_padding_top_bottom = 0x7f07037a;
    public static final int instabug_fab_actions_spacing = 0x7f07037b;
    public static final int instabug_fab_circle_icon_size = 0x7f07037c;
    public static final int instabug_fab_circle_icon_stroke = 0x7f07037d;
    public static final int instabug_fab_distance = 0x7f07037e;
    public static final int instabug_fab_icon_size_mini = 0x7f07037f;
    public static final int instabug_fab_icon_size_normal = 0x7f070380;
    public static final int instabug_fab_labels_margin = 0x7f070381;
    public static final int instabug_fab_shadow_offset = 0x7f070382;
    public static final int instabug_fab_shadow_radius = 0x7f070383;
    public static final int instabug_fab_size_mini = 0x7f070384;
    public static final int instabug_fab_size_normal = 0x7f070385;
    public static final int instabug_fab_stroke_width = 0x7f070386;
    public static final int instabug_fab_text_size = 0x7f070387;
    public static final int instabug_normal_text_size = 0x7f070388;
    public static final int instabug_question_text_size = 0x7f070389;
    public static final int instabug_remove_attachment_button_padding = 0x7f07038a;
    public static final int instabug_remove_attachment_button_size = 0x7f07038b;
    public static final int instabug_toolbar_button_padding = 0x7f07038c;
    public static final int instabug_vertical_separator_height = 0x7f07038d;
    /**
     * "item_" follows the "in" group because 't' sorts after 'n' at the second character. Low half
     * 0x038e, which is 910.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f07038e;
    public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f07038f;
    public static final int item_touch_helper_swipe_escape_velocity = 0x7f070390;
    public static final int map_padding_bottom = 0x7f070391;
    /**
     * The five "margin_" names run large, normal, small, tiny, xlarge, which is alphabetical
     * order, not order of size. Code that picks one by index from neighbouring handles would get
     * mismatched sizes.
     */
    public static final int margin_large = 0x7f070392;
    public static final int margin_normal = 0x7f070393;
    public static final int margin_small = 0x7f070394;
    public static final int margin_tiny = 0x7f070395;
    public static final int margin_xlarge = 0x7f070396;
    /**
     * "masked_" follows every "margin_" name because 's' sorts after 'r' at the third character.
     * Low half 0x0397, which is 919.
     */
    public static final int masked_card_icon_width = 0x7f070397;
    public static final int masked_card_list_top_margin = 0x7f070398;
    public static final int masked_card_row_end_padding = 0x7f070399;
    public static final int masked_card_row_height = 0x7f07039a;
    public static final int masked_card_row_start_padding = 0x7f07039b;
    public static final int masked_card_vertical_padding = 0x7f07039c;
    public static final int mdtp_ampm_label_size = 0x7f07039d;
    public static final int mdtp_ampm_left_padding = 0x7f07039e;
    public static final int mdtp_date_picker_component_width = 0x7f07039f;
    /**
     * A "_v2" name always sits directly after the same name without the suffix, because a string
     * that is a prefix of another sorts first. Here it is 0x03a0, one above the plain width at
     * 0x039f.
     */
    public static final int mdtp_date_picker_component_width_v2 = 0x7f0703a0;
    public static final int mdtp_date_picker_header_height = 0x7f0703a1;
    public static final int mdtp_date_picker_header_text_size = 0x7f0703a2;
    public static final int mdtp_date_picker_header_width = 0x7f0703a3;
    public static final int mdtp_date_picker_title_height = 0x7f0703a4;
    public static final int mdtp_date_picker_title_padding = 0x7f0703a5;
    public static final int mdtp_date_picker_view_animator_height = 0x7f0703a6;
    public static final int mdtp_date_picker_view_animator_height_v2 = 0x7f0703a7;
    public static final int mdtp_date_picker_view_animator_month_header_margin_v2 = 0x7f0703a8;
    public static final int mdtp_date_picker_view_animator_padding = 0x7f0703a9;
    public static final int mdtp_date_picker_view_animator_padding_bottom_v2 = 0x7f0703aa;
    public static final int mdtp_date_picker_view_animator_padding_v2 = 0x7f0703ab;
    public static final int mdtp_datepicker_selection_text_size = 0x7f0703ac;
    public static final int mdtp_datepicker_year_selection_text_size = 0x7f0703ad;
    public static final int mdtp_day_highlight_circle_margin = 0x7f0703ae;
    public static final int mdtp_day_highlight_circle_radius = 0x7f0703af;
    public static final int mdtp_day_number_select_circle_radius = 0x7f0703b0;
    public static final int mdtp_day_number_select_circle_radius_v2 = 0x7f0703b1;
    public static final int mdtp_day_number_size = 0x7f0703b2;
    public static final int mdtp_dialog_height = 0x7f0703b3;
    public static final int mdtp_done_button_height = 0x7f0703b4;
    public static final int mdtp_done_label_size = 0x7f0703b5;
    public static final int mdtp_extra_time_label_margin = 0x7f0703b6;
    public static final int mdtp_footer_height = 0x7f0703b7;
    public static final int mdtp_header_height = 0x7f0703b8;
    public static final int mdtp_left_side_width = 0x7f0703b9;
    public static final int mdtp_material_button_height = 0x7f0703ba;
    public static final int mdtp_material_button_minwidth = 0x7f0703bb;
    public static final int mdtp_material_button_textpadding_horizontal = 0x7f0703bc;
    public static final int mdtp_material_button_textsize = 0x7f0703bd;
    public static final int mdtp_minimum_margin_sides = 0x7f0703be;
    public static final int mdtp_minimum_margin_top_bottom = 0x7f0703bf;
    public static final int mdtp_month_day_label_text_size = 0x7f0703c0;
    public static final int mdtp_month_label_size = 0x7f0703c1;
    public static final int mdtp_month_list_item_header_height = 0x7f0703c2;
    public static final int mdtp_month_list_item_header_height_v2 = 0x7f0703c3;
    public static final int mdtp_month_list_item_padding = 0x7f0703c4;
    public static final int mdtp_month_list_item_size = 0x7f0703c5;
    public static final int mdtp_month_select_circle_radius = 0x7f0703c6;
    public static final int mdtp_picker_dimen = 0x7f0703c7;
    public static final int mdtp_selected_calendar_layout_height = 0x7f0703c8;
    public static final int mdtp_selected_date_day_size = 0x7f0703c9;
    public static final int mdtp_selected_date_height = 0x7f0703ca;
    public static final int mdtp_selected_date_month_size = 0x7f0703cb;
    public static final int mdtp_selected_date_year_size = 0x7f0703cc;
    public static final int mdtp_separator_padding = 0x7f0703cd;
    public static final int mdtp_time_label_right_padding = 0x7f0703ce;
    public static final int mdtp_time_label_shift = 0x7f0703cf;
    public static final int mdtp_time_label_size = 0x7f0703d0;
    public static final int mdtp_time_label_subscript_size = 0x7f0703d1;
    public static final int mdtp_time_picker_header_text_size = 0x7f0703d2;
    public static final int mdtp_time_picker_height = 0x7f0703d3;
    public static final int mdtp_year_label_height = 0x7f0703d4;
    public static final int mdtp_year_label_text_size = 0x7f0703d5;
    /**
     * The "notification_" group spans 0x03d6 to 0x03e5, sixteen handles. Like every field here,
     * each one is a key resolved through Resources at run time, not a size in pixels.
     */
    public static final int notification_action_icon_size = 0x7f0703d6;
    public static final int notification_action_text_size = 0x7f0703d7;
    public static final int notification_big_circle_margin = 0x7f0703d8;
    public static final int notification_content_margin_start = 0x7f0703d9;
    public static final int notification_large_icon_height = 0x7f0703da;
    public static final int notification_large_icon_width = 0x7f0703db;
    public static final int notification_main_column_padding_top = 0x7f0703dc;
    public static final int notification_media_narrow_margin = 0x7f0703dd;
    public static final int notification_right_icon_size = 0x7f0703de;
    public static final int notification_right_side_padding_top = 0x7f0703df;
    public static final int notification_small_icon_background_padding = 0x7f0703e0;
    public static final int notification_small_icon_size_as_large = 0x7f0703e1;
    public static final int notification_subtext_size = 0x7f0703e2;
    public static final int notification_text_size = 0x7f0703e3;
    public static final int notification_top_pad = 0x7f0703e4;
    public static final int notification_top_pad_large_text = 0x7f0703e5;
    /**
     * "padding_" names sort alphabetically as normal, small, tiny. They follow "notification_"
     * because 'p' comes after 'n'.
     */
    public static final int padding_normal = 0x7f0703e6;
    public static final int padding_small = 0x7f0703e7;
    public static final int padding_tiny = 0x7f0703e8;
    /**
     * "place_" precedes "places_": after "place", '_' (0x5F) sorts before 's' (0x73). Every
     * singular-prefix name therefore comes before every plural one, even where the remaining words
     * match.
     */
    public static final int place_autocomplete_button_padding = 0x7f0703e9;
    public static final int place_autocomplete_powered_by_google_height = 0x7f0703ea;
    public static final int place_autocomplete_powered_by_google_start = 0x7f0703eb;
    public static final int place_autocomplete_prediction_height = 0x7f0703ec;
    public static final int place_autocomplete_prediction_horizontal_margin = 0x7f0703ed;
    public static final int place_autocomplete_prediction_primary_text = 0x7f0703ee;
    public static final int place_autocomplete_prediction_secondary_text = 0x7f0703ef;
    public static final int place_autocomplete_progress_horizontal_margin = 0x7f0703f0;
    public static final int place_autocomplete_progress_size = 0x7f0703f1;
    public static final int place_autocomplete_separator_start = 0x7f0703f2;
    /**
     * The "places_" group starts at 0x03f3, which is 1011, right after the last "place_" name at
     * 0x03f2. Names with the same tail in the two groups are distinct fields with different
     * handles.
     */
    public static final int places_autocomplete_button_padding = 0x7f0703f3;
    public static final int places_autocomplete_overlay_padding = 0x7f0703f4;
    public static final int places_autocomplete_powered_by_google_height = 0x7f0703f5;
    public static final int places_autocomplete_powered_by_google_separator_start = 0x7f0703f6;
    public static final int places_autocomplete_powered_by_google_start = 0x7f0703f7;
    public static final int places_autocomplete_prediction_height = 0x7f0703f8;
    public static final int places_autocomplete_prediction_horizontal_margin = 0x7f0703f9;
    public static final int places_autocomplete_prediction_primary_text = 0x7f0703fa;
    public static final int places_autocomplete_prediction_secondary_text = 0x7f0703fb;
    public static final int places_autocomplete_progress_horizontal_margin = 0x7f0703fc;
    public static final int places_autocomplete_progress_size = 0x7f0703fd;
    public static final int places_autocomplete_search_input_padding = 0x7f0703fe;
    public static final int places_autocomplete_search_input_text = 0x7f0703ff;
    public static final int places_autocomplete_toolbar_inset_end = 0x7f070400;
    public static final int places_autocomplete_toolbar_inset_start = 0x7f070401;
    public static final int places_autocomplete_vertical_dropdown = 0x7f070402;
    /**
     * "shipping_" follows "places_" because 's' sorts after 'p'. Its low half is 0x0403, which is
     * 1027.
     */
    public static final int shipping_check_icon_width = 0x7f070403;
    public static final int shipping_widget_horizontal_margin = 0x7f070404;
    public static final int shipping_widget_outer_margin = 0x7f070405;
    public static final int shipping_widget_vertical_margin = 0x7f070406;
    /**
     * "textsize_" names are alphabetical: body1, body2, body3, caption, large, medium, normal,
     * normal_extra, small, tiny, title, wallet. That is not a scale from small to large. Pick the
     * field by name.
     */
    public static final int textsize_body1 = 0x7f070407;
    public static final int textsize_body2 = 0x7f070408;
    public static final int textsize_body3 = 0x7f070409;
    public static final int textsize_caption = 0x7f07040a;
    public static final int textsize_large = 0x7f07040b;
    public static final int textsize_medium = 0x7f07040c;
    public static final int textsize_normal = 0x7f07040d;
    /**
     * "textsize_normal_extra" directly follows "textsize_normal" because the shorter name is its
     * prefix. Low half 0x040e, which is 1038.
     */
    public static final int textsize_normal_extra = 0x7f07040e;
    public static final int textsize_small = 0x7f07040f;
    public static final int textsize_tiny = 0x7f070410;
    public static final int textsize_title = 0x7f070411;
    public static final int textsize_wallet = 0x7f070412;
    public static final int textsize_wallet_item = 0x7f070413;
    /**
     * "_1" follows "textsize_wallet_item" because the plain name is a prefix of this one. Low half
     * 0x0414, which is 1044.
     */
    public static final int textsize_wallet_item_1 = 0x7f070414;
    /**
     * "toolbar_" precedes "tooltip_" because after "tool", 'b' is less than 't'. Both come after
     * "textsize_" because 'o' sorts after 'e' at the second letter.
     */
    public static final int toolbar_elevation = 0x7f070415;
    public static final int tooltip_corner_radius = 0x7f070416;
    public static final int tooltip_horizontal_padding = 0x7f070417;
    public static final int tooltip_margin = 0x7f070418;
    public static final int tooltip_precise_anchor_extra_offset = 0x7f070419;
    public static final int tooltip_precise_anchor_threshold = 0x7f07041a;
    public static final int tooltip_vertical_padding = 0x7f07041b;
    public static final int tooltip_y_offset_non_touch = 0x7f07041c;
    public static final int tooltip_y_offset_touch = 0x7f07041d;
    /**
     * "top_" follows every "tooltip_" name: after "to", 'o' (0x6F) sorts before 'p' (0x70), so
     * "too..." comes first.
     */
    public static final int top_logo_height = 0x7f07041e;
    public static final int top_logo_width = 0x7f07041f;
    public static final int vehicle_iv_width_height = 0x7f070420;
    /**
     * The final field at 0x0421, which is 1057, so the class holds 1058 handles at indices 0 to
     * 1057 with no gaps. 'w' sorts after 'v', which places this after "vehicle_". Every value is
     * below 0x80000000 and none equals 0, so a 0 int is never one of these handles.
     */
    public static final int width_xxxlarge = 0x7f070421;
}
