// The voice-search rules of SearchStringProcesser (its three assets included).
package com.evtato.ecomm.utils.search_processor;

import static org.junit.Assert.assertEquals;

import com.evtato.ecomm.beans.SearchQtyCombination;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SearchStringProcesserTest {

    private final SearchStringProcesser processer = SearchStringProcesser.getInstance();

    @Test
    public void splitsTheQueryIntoQuantitiesUnitsAndTextAfterTheLongestSynonym() {
        // Per the expected lists, "Two hundred and fifty" becomes one quantity 250 and "K.G." the
        // unit kg, the lone "two" stays a quantity as spoken, and "0" and "-1" stay in the search
        // text.
        Map<String, List<String>> parts = processer.getFragmentsOfSearch("Two hundred and fifty K.G. Patanjali honey two 0 -1");
        assertEquals(List.of("250", "two"), parts.get(SearchStringProcesser.KEY_SEARCH_QUANTITY));
        assertEquals(List.of("kg"), parts.get(SearchStringProcesser.KEY_SEARCH_UNIT));
        assertEquals(List.of("patanjali", "honey", "0", "-1"), parts.get(SearchStringProcesser.KEY_SEARCH_STRING));
    }

    @Test
    public void keysPairEveryQuantityWithEveryKnownUnit() {
        // Boxes is not kept as a unit, so the keys are every pairing of quantities 2 and 3 with
        // units kg and l, quantity first.
        assertEquals(List.of("2,kg", "2,l", "3,kg", "3,l"), processer.searchQtyKeys("two or 3 kilo or litres or boxes"));
    }

    @Test
    public void aMappedQuantityAlsoCountsItsSmallerPacksScaledThroughEveryLevel() {
        // 2 kg is one 2kg pack or the same weight in each smaller size: 2 of 1kg, 4 of 500g, 8 of
        // 250g and 20 of 100g.
        assertEquals(List.of("1x2kg", "2x1kg", "4x500g", "8x250g", "20x100g"), packs("2 kg atta"));
        // One and a half litres is 1500 ml: 3, 6 and 15 packs of 500, 250 and 100 ml, with no
        // whole-litre pack.
        assertEquals(List.of("3x500ml", "6x250ml", "15x100ml"), packs("one and a half litre ghee"));
    }

    @Test
    public void anUnmappedQuantityIsOnePackOfItsSizeUnlessFractional() {
        assertEquals(List.of("1x20g"), packs("20 grams jeera"));
        assertEquals(List.of(), packs("1.2 litre oil"));
    }

    private List<String> packs(String spoken) {
        List<String> out = new ArrayList<>();
        for (SearchQtyCombination c : processer.searchQtyBeans(spoken)) {
            // Each combination prints as count, then size and unit, as in 4x500g.
            out.add(c.getQty() + "x" + c.getVolume() + c.getPackSize());
        }
        return out;
    }
}
