package unnamed;

public interface AdPositionTypes {
    int TYPE_1 = 1;
    int TYPE_2 = 2;
    int TYPE_3 = 3;
    int TYPE_4 = 4;
    int TYPE_5 = 5;
    int TYPE_6 = 6;
    int TYPE_11 = 11;
    int TYPE_12 = 12;
}
