package app.random;

import kotlin.random.Random;

public abstract class RandomAdapter extends Random {
    public RandomAdapter() {
    }


    public abstract java.util.Random getJavaRandom();

    @Override
    public int nextInt() {
        return this.getJavaRandom().nextInt();
    }

}
