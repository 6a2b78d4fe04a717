package app.ui2;

/**
 * Static holder for the primary content table. It is abstract and has no instance members, so it
 * is only read through its static fields.
 */
public abstract class PrimaryPropertyTable {
   /**
    * Each entry wraps a content field from a helper class, the flag false and a fixed int. The
    * fields are static final, so they are built once when the class first loads and are never
    * reassigned. Changing an int or swapping a content source changes that entry for every reader.
    */
   public static final D0.i primaryKey1 = new D0.i(ComposableContent.primaryKey1Content, false, 1676211294);
   public static final D0.i primaryKey2 = new D0.i(ComposableContent.primaryKey2Content, false, 1003215893);
   public static final D0.i primaryKey3 = new D0.i(ScreenContentFactory.primaryKey3Content, false, 1977990923);
   public static final D0.i primaryKey4 = new D0.i(TextLambdas.primaryKey4Content, false, -1083967170);
   public static final D0.i primaryKey5 = new D0.i(ScreenContentFactory.primaryKey5Content, false, -867452299);
   public static final D0.i primaryKey6 = new D0.i(ScreenContentFactory.primaryKey6Content, false, 1413533814);
   public static final D0.i primaryKey7 = new D0.i(TextLambdas.primaryKey7Content, false, -600447369);
   public static final D0.i primaryKey8 = new D0.i(TextLambdas.primaryKey8Content, false, -565472418);
   public static final D0.i primaryKey9 = new D0.i(TextLambdas.primaryKey9Content, false, -378322686);
   public static final D0.i primaryKey10 = new D0.i(ComposableContent.primaryKey10Content, false, -1829182365);
   public static final D0.i primaryKey11 = new D0.i(TextLambdas.primaryKey11Content, false, -566467102);
   public static final D0.i primaryKey12 = new D0.i(ScreenContentFactory.primaryKey12Content, false, -949856833);
   public static final D0.i primaryKey13 = new D0.i(ScreenContentFactory.primaryKey13Content, false, 2096001497);
   public static final D0.i primaryKey14 = new D0.i(TextLambdas.primaryKey14Content, false, -1269309834);
   public static final D0.i primaryKey15 = new D0.i(ScreenContentFactory.primaryKey15Content, false, 707542554);
   public static final D0.i primaryKey16 = new D0.i(ScreenContentFactory.primaryKey16Content, false, 1637198519);
   public static final D0.i primaryKey17 = new D0.i(ScreenContentFactory.primaryKey17Content, false, -680916389);
   public static final D0.i primaryKey18 = new D0.i(ScreenContentFactory.primaryKey18Content, false, 248739576);
   public static final D0.i primaryKey19 = new D0.i(TextLambdas.primaryKey19Content, false, -2069375332);
   public static final D0.i primaryKey20 = new D0.i(TextLambdas.primaryKey20Content, false, -1139719367);
   public static final D0.i primaryKey21 = new D0.i(ComposableContent.primaryKey21Content, false, -1389207433);
   public static final D0.i primaryKey22 = new D0.i(ComposableContent.primaryKey22Content, false, 1765178620);
   /**
    * The sources are spread over several helper classes, not grouped by number. The class named in
    * each line, not the key's position, decides which body the entry holds.
    */
   public static final D0.i primaryKey23 = new D0.i(ScreenContentLambda11.primaryKey23Content, false, 2070353400);
   public static final D0.i primaryKey24 = new D0.i(ScreenContentLambda11.primaryKey24Content, false, 574259249);
   public static final D0.i primaryKey25 = new D0.i(ScreenContentLambda11.primaryKey25Content, false, 929772157);
   public static final D0.i primaryKey26 = new D0.i(ScreenContentLambda11.primaryKey26Content, false, 42600806);
   public static final D0.i primaryKey27 = new D0.i(ComposableContent.primaryKey27Content, false, -187501307);
   public static final D0.i primaryKey28 = new D0.i(ComposableContent.primaryKey28Content, false, 1333747173);
   public static final D0.i primaryKey29 = new D0.i(TextLambdas.primaryKey29Content, false, -1559572546);
   public static final D0.i primaryKey30 = new D0.i(ScreenContentLambda11.primaryKey30Content, false, 2011933665);
   public static final D0.i primaryKey31 = new D0.i(ComposableContent.primaryKey31Content, false, 1278214064);
   public static final D0.i primaryKey32 = new D0.i(TextLambdas.primaryKey32Content, false, -1231283467);
   public static final D0.i primaryKey33 = new D0.i(TextLambdas.primaryKey33Content, false, -1199723850);
   public static final D0.i primaryKey34 = new D0.i(ComposableContent.primaryKey34Content, false, -986116724);
   public static final D0.i primaryKey35 = new D0.i(ComposableContent.primaryKey35Content, false, 1023248669);
   public static final D0.i primaryKey36 = new D0.i(ScreenContentFactory.primaryKey36Content, false, 1875374840);
   public static final D0.i primaryKey37 = new D0.i(TextLambdas.primaryKey37Content, false, -1516376617);
   public static final D0.i primaryKey38 = new D0.i(ScreenContentLambda11.primaryKey38Content, false, 934157710);
   public static final D0.i primaryKey39 = new D0.i(ScreenContentLambda11.primaryKey39Content, false, 282073885);
   public static final D0.i primaryKey40 = new D0.i(ScreenContentFactory.primaryKey40Content, false, 714381730);
   public static final D0.i primaryKey41 = new D0.i(ScreenContentFactory.primaryKey41Content, false, 1517156985);
   public static final D0.i primaryKey42 = new D0.i(ScreenContentLambda11.primaryKey42Content, false, 523679999);
   public static final D0.i primaryKey43 = new D0.i(ScreenContentLambda11.primaryKey43Content, false, 1961973518);
   public static final D0.i primaryKey44 = new D0.i(ScreenContentFactory.primaryKey44Content, false, 60361491);
   public static final D0.i primaryKey45 = new D0.i(ScreenContentFactory.primaryKey45Content, false, 1051669218);
   public static final D0.i primaryKey46 = new D0.i(ComposableContent.primaryKey46Content, false, -195234701);
   /**
    * Only a few entries read from PrintFlowSlots (keys 47, 63, 66 and 74). Renaming or moving
    * those content fields must update these lines as well.
    */
   public static final D0.i primaryKey47 = new D0.i(PrintFlowSlots.primaryKey47Content, false, -1147094076);
   public static final D0.i primaryKey48 = new D0.i(ComposableContent.primaryKey48Content, false, 1230875451);
   public static final D0.i primaryKey49 = new D0.i(ComposableContent.primaryKey49Content, false, -575864733);
   public static final D0.i primaryKey50 = new D0.i(ComposableContent.primaryKey50Content, false, -4635390);
   public static final D0.i primaryKey51 = new D0.i(ScreenContentLambda11.primaryKey51Content, false, 566593953);
   public static final D0.i primaryKey52 = new D0.i(ScreenContentLambda11.primaryKey52Content, false, 857998509);
   public static final D0.i primaryKey53 = new D0.i(ComposableContent.primaryKey53Content, false, -1604075750);
   public static final D0.i primaryKey54 = new D0.i(ComposableContent.primaryKey54Content, false, 1421261715);
   public static final D0.i primaryKey55 = new D0.i(ScreenContentLambda11.primaryKey55Content, false, 246771771);
   public static final D0.i primaryKey56 = new D0.i(ComposableContent.primaryKey56Content, false, 1351529442);
   public static final D0.i primaryKey57 = new D0.i(ComposableContent.primaryKey57Content, false, 1670804672);
   public static final D0.i primaryKey58 = new D0.i(TextLambdas.primaryKey58Content, false, -1455070852);
   public static final D0.i primaryKey59 = new D0.i(ScreenContentFactory.primaryKey59Content, false, 1487372339);
   public static final D0.i primaryKey60 = new D0.i(ComposableContent.primaryKey60Content, false, -1381445283);
   public static final D0.i primaryKey61 = new D0.i(ScreenContentFactory.primaryKey61Content, false, 2126174507);
   public static final D0.i primaryKey62 = new D0.i(ScreenContentFactory.primaryKey62Content, false, 1660677140);
   public static final D0.i primaryKey63 = new D0.i(PrintFlowSlots.primaryKey63Content, false, -1003063663);
   public static final D0.i primaryKey64 = new D0.i(TextLambdas.primaryKey64Content, false, -215954282);
   public static final D0.i primaryKey65 = new D0.i(ComposableContent.primaryKey65Content, false, -1382895184);
   public static final D0.i primaryKey66 = new D0.i(PrintFlowSlots.primaryKey66Content, false, -1376072845);
   public static final D0.i primaryKey67 = new D0.i(ScreenContentFactory.primaryKey67Content, false, 1963222695);
   public static final D0.i primaryKey68 = new D0.i(TextLambdas.primaryKey68Content, false, -1196406279);
   public static final D0.i primaryKey69 = new D0.i(ScreenContentFactory.primaryKey69Content, false, 486361630);
   public static final D0.i primaryKey70 = new D0.i(TextLambdas.primaryKey70Content, false, -1719280737);
   public static final D0.i primaryKey71 = new D0.i(ComposableContent.primaryKey71Content, false, 1574959160);
   public static final D0.i primaryKey72 = new D0.i(ComposableContent.primaryKey72Content, false, 1378888111);
   public static final D0.i primaryKey73 = new D0.i(ScreenContentLambda11.primaryKey73Content, false, 87959252);
   public static final D0.i primaryKey74 = new D0.i(PrintFlowSlots.primaryKey74Content, false, -1369218673);
   public static final D0.i primaryKey75 = new D0.i(ScreenContentFactory.primaryKey75Content, false, 511868948);
   public static final D0.i primaryKey76 = new D0.i(ScreenContentFactory.primaryKey76Content, false, 1938788517);
   public static final D0.i primaryKey77 = new D0.i(TextLambdas.primaryKey77Content, false, -25742948);
   public static final D0.i primaryKey78 = new D0.i(TextLambdas.primaryKey78Content, false, -420146787);
   public static final D0.i primaryKey79 = new D0.i(ScreenContentFactory.primaryKey79Content, false, -814550626);
   public static final D0.i primaryKey80 = new D0.i(ScreenContentFactory.primaryKey80Content, false, 1298058580);
   public static final D0.i primaryKey81 = new D0.i(ComposableContent.primaryKey81Content, false, -827199781);
   public static final D0.i primaryKey82 = new D0.i(ComposableContent.primaryKey82Content, false, 1311782925);
   public static final D0.i primaryKey83 = new D0.i(ComposableContent.primaryKey83Content, false, 177673303);
   public static final D0.i primaryKey84 = new D0.i(ComposableContent.primaryKey84Content, false, -538410719);
   public static final D0.i primaryKey85 = new D0.i(ComposableContent.primaryKey85Content, false, 1422149283);
   public static final D0.i primaryKey86 = new D0.i(ComposableContent.primaryKey86Content, false, -1410101286);
   public static final D0.i primaryKey87 = new D0.i(ComposableContent.primaryKey87Content, false, -47578542);
   public static final D0.i primaryKey88 = new D0.i(ScreenContentLambda11.primaryKey88Content, false, 1819898779);
   public static final D0.i primaryKey89 = new D0.i(ScreenContentLambda11.primaryKey89Content, false, 484364140);
   public static final D0.i primaryKey90 = new D0.i(ScreenContentLambda11.primaryKey90Content, false, 884795133);
   public static final D0.i primaryKey91 = new D0.i(ScreenContentFactory.primaryKey91Content, false, 1830978776);
   public static final D0.i primaryKey92 = new D0.i(ScreenContentFactory.primaryKey92Content, false, 437443367);
   public static final D0.i primaryKey93 = new D0.i(ScreenContentFactory.primaryKey93Content, false, 772303440);
   public static final D0.i primaryKey94 = new D0.i(ComposableContent.primaryKey94Content, false, -1485720042);
   public static final D0.i primaryKey95 = new D0.i(ScreenContentFactory.primaryKey95Content, false, 1824794779);
   public static final D0.i primaryKey96 = new D0.i(ScreenContentFactory.primaryKey96Content, false, 770686252);
   public static final D0.i primaryKey97 = new D0.i(TextLambdas.primaryKey97Content, false, -1046414813);
   public static final D0.i primaryKey98 = new D0.i(TextLambdas.primaryKey98Content, false, -1373065738);
   /**
    * Numbering runs from 1 to 99 with no gaps. Nothing here looks keys up by index, so readers
    * refer to each field by name.
    */
   public static final D0.i primaryKey99 = new D0.i(ScreenContentFactory.primaryKey99Content, false, 769072676);
}
